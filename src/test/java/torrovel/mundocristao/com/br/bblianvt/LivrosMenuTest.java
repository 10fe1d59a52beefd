/*
 * Checks the book list's menu dialogs: verse of the day, keyword filter and help. Each call to
 * menu clicks an item and returns the latest dialog. Verse-of-the-day tests read the VERSICULOSDIA
 * stamps through carimbados. EstadoEstatico.sql rewrites those stamps to act as a past day or a
 * used-up table.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivrosMenuTest {
    private LivrosActivity tela;

    @Before
    public void abrir() throws Exception {
        EstadoEstatico.limpar();
        tela = Robolectric.buildActivity(LivrosActivity.class).setup().get();
    }

    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /**
     * Returns the dialog shown most recently, which is the one opened by this click.
     */
    private AlertDialog menu(int item) {
        shadowOf(tela).clickMenuItem(item);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each call opens the dialog again, so the verse-of-the-day selection runs once per call.
     */
    private String versiculoDoDia() {
        return ((TextView) menu(R.id.menuVersiculoDia).findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns the VERSICULOSDIA rows stamped with the given date string, through
     * Verificar_versiculo_dia.
     */
    private static ArrayList<ListaVersiculos> carimbados(String data) {
        DatabaseAccess banco = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        banco.open();
        ArrayList<ListaVersiculos> linhas = banco.Verificar_versiculo_dia(data);
        banco.close();
        return linhas;
    }

    /** The verse of the day: the first undated row is stamped with today and shown; "Leitura" opens it. */
    @Test
    public void verseOfTheDayIsStampedShownAndOpened() {
        AlertDialog dialogo = menu(R.id.menuVersiculoDia);
        String mensagem = ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
        // The message is the reference, a blank line, then the verse text.
        assertTrue(mensagem, mensagem.startsWith("Salmos 23:1\n\nEm Salmos 23:1,"));
        // Showing the verse stamps exactly one row with today's date.
        assertEquals(1, carimbados(TratamentoDatas.trazerdataDia()).size());

        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent leitura = shadowOf(tela).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("19", leitura.getStringExtra("idLivro"));
        assertEquals("23", leitura.getStringExtra("idCapitulo"));
        assertEquals("1", leitura.getStringExtra("numeroVersiculo"));
        // The reading intent also carries the testament code, "AT" for Salmos.
        assertEquals("AT", leitura.getStringExtra("testamento"));
    }

    /** Today's row is kept; another day takes the next undated row; when none is left the table restarts. */
    @Test
    public void verseOfTheDayRotatesAndRestarts() {
        assertTrue(versiculoDoDia().startsWith("Salmos 23:1"));
        // A second call on the same day finds today's stamp and shows the same verse instead of
        // moving on.
        assertTrue(versiculoDoDia().startsWith("Salmos 23:1"));

        // Moving today's stamp to a past date leaves no row for today, so the next call stamps the
        // next undated row, João 3:2.
        EstadoEstatico.sql("UPDATE VERSICULOSDIA SET DATADIA = ? WHERE DATADIA IS NOT NULL", "01/01/2020");
        assertTrue(versiculoDoDia().startsWith("João 3:2"));

        // Once every row carries a past date, none is undated. The rotation restarts with the
        // first row, Salmos 23:1.
        EstadoEstatico.sql("UPDATE VERSICULOSDIA SET DATADIA = ?", "02/01/2020");
        assertTrue(versiculoDoDia().startsWith("Salmos 23:1"));
        // The restart clears the old stamps, so no row keeps 02/01/2020 and only the new one
        // carries today's date.
        assertEquals(0, carimbados("02/01/2020").size());
        assertEquals(1, carimbados(TratamentoDatas.trazerdataDia()).size());
    }

    /** The word filter refuses an empty word and opens the search with a word; "ajuda" opens help. */
    @Test
    public void wordFilterAndHelp() {
        AlertDialog dialogo = menu(R.id.menuPalavraChave);
        // Confirming with an empty word shows a toast and starts nothing.
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Entre com a palavra desejada!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(tela).getNextStartedActivity());

        dialogo = menu(R.id.menuPalavraChave);
        ((EditText) dialogo.findViewById(R.id.textFiltro)).setText("d'água");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent busca = shadowOf(tela).getNextStartedActivity();
        assertEquals(BuscaPalavraChaveActivity.class.getName(), busca.getComponent().getClassName());
        // The single quote is doubled in the LIKE clause, while the palavra extra keeps the word
        // as typed.
        assertEquals("AND BI.TEXT LIKE '%d''água%';", busca.getStringExtra("sqlquery"));
        assertEquals("d'água", busca.getStringExtra("palavra"));

        // Help opens AjudaActivity directly, with no dialog in between.
        shadowOf(tela).clickMenuItem(R.id.ajuda);
        assertEquals(AjudaActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }
}
