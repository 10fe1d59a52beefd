/*
 * Drives the keyword search screen with the extras that the home screen sends: an SQL fragment in
 * "sqlquery" and the raw word in "palavra". It checks the result list, the tap that opens
 * DetalheChaveActivity, and the detail screen's button, which opens reading with book, chapter and
 * verse as Strings. The second test pins down the whole-word rule and relies on the verses in the
 * test database.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuscaPalavraChaveActivityTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    private static BuscaPalavraChaveActivity buscar(String palavra) {
        // Single quotes are doubled so that a word such as d'água stays inside the SQL string
        // literal: the fragment becomes LIKE '%d''água%'.
        Intent intent = new Intent().putExtra("sqlquery", "AND BI.TEXT LIKE '%" + palavra.replace("'", "''") + "%';")
                .putExtra("palavra", palavra);
        return Robolectric.buildActivity(BuscaPalavraChaveActivity.class, intent).setup().get();
    }

    private static String texto(android.app.Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** The search lists the verse holding the word; a tap shows its detail, whose button opens reading. */
    @Test
    public void searchListsTheVerseAndDetailOpensReading() {
        // The apostrophe in the word exercises the quote doubling in buscar.
        BuscaPalavraChaveActivity tela = buscar("d'água");
        ListView lista = tela.findViewById(R.id.list);
        assertEquals(1, lista.getAdapter().getCount());
        // A null view still reaches the item click listener; position 0 and id 0 select the only
        // result.
        lista.performItemClick(null, 0, 0);
        Intent detalhe = shadowOf(tela).getNextStartedActivity();
        assertEquals(DetalheChaveActivity.class.getName(), detalhe.getComponent().getClassName());

        DetalheChaveActivity tela2 = Robolectric.buildActivity(DetalheChaveActivity.class, detalhe).setup().get();
        assertEquals("Antigo Testamento", texto(tela2, R.id.txtTestamento));
        // The match is Psalm 23:2, shown in book chapter:verse form.
        assertEquals("Salmos 23:2", texto(tela2, R.id.txtLivroCapitVersiculo));
        assertTrue(texto(tela2, R.id.txtTexto).contains("fontes d'água"));
        tela2.findViewById(R.id.btnLer).performClick();
        Intent leitura = shadowOf(tela2).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("19", leitura.getStringExtra("idLivro"));
        assertEquals("23", leitura.getStringExtra("idCapitulo"));
        assertEquals("2", leitura.getStringExtra("numeroVersiculo"));
    }

    /** Only whole words count: a part of a word finds nothing, a word followed by a comma is found. */
    @Test
    public void onlyWholeWordsMatch() {
        // "amo" is a prefix of "amor", so the LIKE fragment alone would match it; the empty list
        // shows that the screen filters the rows further.
        ListView lista = buscar("amo").findViewById(R.id.list);
        assertEquals(0, lista.getAdapter().getCount());

        lista = buscar("amor").findViewById(R.id.list);
        assertTrue(lista.getAdapter().getCount() > 0);
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Every result must hold the word followed by a comma, so a comma after the word still
            // counts as a word boundary.
            assertTrue(((ListaVersiculos) lista.getAdapter().getItem(i)).texto.contains(" amor,"));
        }
    }
}
