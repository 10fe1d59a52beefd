/*
 * Wraps one book abbreviation string, set by the constructor and read back through its getter.
 */
package torrovel.mundocristao.com.br.bblianvt;

public class AbreviacaoLivros {

    public String abreviacao;

    public String getAbreviacao() {
        return abreviacao;
    }

    public AbreviacaoLivros(String abreviacao) {
        this.abreviacao = abreviacao;
    }
}
