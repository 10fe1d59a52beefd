/*
 * Plain holder for one bookmarked verse: every field is a String set once through the constructor,
 * and the list adapter reads the values through the getters to fill rows, open the reading screen
 * and delete the mark.
 */
package torrovel.mundocristao.com.br.bblianvt;

public class Marcacao {

    public String dataDia;
    public String livro;
    public String capitulo;
    public String versiculo;
    public String nomeLivro;
    public String texto;
    public String livroId;
    public String marcacao;

    public Marcacao(String dataDia, String livro, String capitulo, String versiculo, String nomeLivro, String texto, String livroId, String marcacao) {
        this.dataDia = dataDia;
        this.livro = livro;
        this.capitulo = capitulo;
        this.versiculo = versiculo;
        this.nomeLivro = nomeLivro;
        this.texto = texto;
        this.livroId = livroId;
        this.marcacao = marcacao;

    }

    public String getLivro() {
        return livro;
    }

    /**
     * Returns the book's display name held in nomeLivro, not the mark's title, which comes from
     * getMarcacao.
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
    public String getMarcacao() {
        return marcacao;
    }
    public String getLivroId(){
        return livroId;
    }
    public String getDataDia(){return dataDia;}

}
