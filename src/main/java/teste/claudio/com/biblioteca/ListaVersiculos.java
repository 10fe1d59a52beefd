/*
 * Holds one verse record as eight public strings. The constructor sets them, and getters return
 * seven of them; dataDia has no getter.
 */
package teste.claudio.com.biblioteca;

public class ListaVersiculos {
        public String livro;
        public String versiculo;
        public String texto;
        public String capitulo;
        public String nomeLivro;
        public String dataDia;
        public String textamento;
        public String livroId;

        /**
         * The parameter order differs from the field order. Because every parameter is a String,
         * swapping two arguments still compiles.
         */
        public ListaVersiculos(String dataDia, String livro, String capitulo, String versiculo, String nomeLivro, String texto, String livroId, String textamento) {
            this.dataDia = dataDia;
            this.livro = livro;
            this.capitulo = capitulo;
            this.versiculo = versiculo;
            this.nomeLivro = nomeLivro;
            this.texto = texto;
            this.livroId = livroId;
            this.textamento = textamento;
        }

        public String getLivro() {
            return livro;
        }

        /**
         * Returns nomeLivro, not livro.
         */
        public String getNome() {
            return nomeLivro;
        }

        public String getTexto() {
            return texto;
        }

        public String getCapitulo() {
            return capitulo;
        }

        public String getVersiculo() {
            return versiculo;
        }

        public String getTextamento() {
            return textamento;
        }

        public String getLivroId() {
        return livroId;
    }
}
