/*
 * Holds one verse record as eight public strings, set once by the constructor and read through
 * getters or directly. Chapter and verse stay as text, so callers convert them when they need
 * numbers. dataDia and textamento are stored along with the rest, but only dataDia has no getter.
 */
package torrovel.mundocristao.com.br.bblianvt;

public class ListaVersiculos {

    public String dataDia, livro,capitulo,versiculo,nomeLivro,texto,livroId,textamento;

    public ListaVersiculos(String dataDia, String livro, String capitulo, String versiculo, String nomeLivro, String texto, String livroId, String textamento) {
        this.dataDia=dataDia;
        this.livro=livro;
        this.capitulo=capitulo;
        this.versiculo=versiculo;
        this.nomeLivro=nomeLivro;
         this.texto=texto;
        this.livroId=livroId;
        this.textamento=textamento;
     }

    public String getLivro() {
        return livro;
    }

    /**
     * Returns nomeLivro, which is a separate field from the livro returned by getLivro.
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
