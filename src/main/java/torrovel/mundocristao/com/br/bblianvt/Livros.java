/*
 * Holds a book's name and id plus a selection flag, the only field changed through a setter. The
 * flag is a boxed Boolean, so it can be null, and unboxing it then throws.
 */
package torrovel.mundocristao.com.br.bblianvt;

public class Livros {

    public String livro,livroId;
    public Boolean selectLivro;

    public Livros(String livro, String livroId, Boolean selectLivro) {
        this.livro=livro;
        this.livroId=livroId;
        this.selectLivro=selectLivro;
     }

    public String getLivro() {
        return livro;
    }
    public String getLivroId() {
        return livroId;
    }

    public Boolean getSelect() {
        return selectLivro;
    }

    public void setSelect(Boolean selectLivro) {
        this.selectLivro = selectLivro;
    }

}
