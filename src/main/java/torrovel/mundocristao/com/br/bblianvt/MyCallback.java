/*
 * Callback contract for handing a single text value back to a caller.
 */
package torrovel.mundocristao.com.br.bblianvt;

public interface MyCallback {
    public void updateMyText(String myString);
}
