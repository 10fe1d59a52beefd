/*
 * Tests the home screen: the verse-of-the-day header, the notification list holding that verse and
 * the latest bookmark, and the search and books buttons. A bookmark is inserted through
 * DatabaseAccess before the activity is built, so the list gets a second row. The reading screen
 * opened from that bookmark is built from the captured intent, to check that it scrolls to the
 * marked verse. Another test writes a verse of the day that cannot be resolved straight into the
 * database with SQL, and checks that the screen still opens without crashing.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The Robolectric application context, used for the database and the clipboard.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    private HomeActivity abrirComMarca() {
        // The insert runs before the activity is built, so the home screen finds the mark on its
        // first query.
        DatabaseAccess banco = DatabaseAccess.getInstance(app);
        banco.open();
        // Marks Psalm 23:2 in book 19, the verse after the verse of the day, which the assertions
        // below show as Psalm 23:1.
        banco.inserirMarcacao("pastor", "Salmos", 19, 23, 2);
        banco.close();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static String proxima(HomeActivity tela) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started, in order.
        return shadowOf(tela).getNextStartedActivity().getComponent().getClassName();
    }

    /** The header shows the verse of the day and opens it; the list holds it and the latest mark, whose tap reads it scrolled to the verse. */
    @Test
    public void headerAndListShowVerseOfTheDayAndLatestMark() {
        HomeActivity tela = abrirComMarca();
        String cabecalho = texto(tela.getWindow().getDecorView(), R.id.textoVersiculoDiaId);
        // The message argument prints the actual header if the assertion fails.
        assertTrue(cabecalho, cabecalho.startsWith("VERSÍCULO DO DIA\n\nEm Salmos 23:1,"));
        tela.findViewById(R.id.textoVersiculoDiaId).performClick();
        Intent leitura = shadowOf(tela).getNextStartedActivity();
        assertEquals("1", leitura.getStringExtra("numeroVersiculo"));

        ListView lista = tela.findViewById(R.id.listaNotificacoes);
        // Row 0 is the verse of the day and row 1 is the mark.
        assertEquals(2, lista.getAdapter().getCount());
        View dia = lista.getAdapter().getView(0, null, lista);
        assertEquals("VERSÍCULO DO DIA", texto(dia, R.id.txtTitulo));
        assertEquals("Salmos 23:1", texto(dia, R.id.txtLivroCapVer));
        View marca = lista.getAdapter().getView(1, null, lista);
        assertEquals("VERSÍCULO MARCADO!", texto(marca, R.id.txtTitulo));
        assertEquals("Salmos 23:2", texto(marca, R.id.txtLivroCapVer));

        marca.findViewById(R.id.txtTexto).performClick();
        leitura = shadowOf(tela).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("19", leitura.getStringExtra("idLivro"));
        assertEquals("2", leitura.getStringExtra("numeroVersiculo"));
        LeituraActivity lendo = Robolectric.buildActivity(LeituraActivity.class, leitura).setup().get();
        // Three seconds of looper time let any delayed scroll run before scrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView capitulo = lendo.findViewById(R.id.textViewVersiculoId);
        // The expected scroll is the top of the line holding verse 2's text; a value above 0 shows
        // the view really moved.
        int linha = capitulo.getLayout().getLineTop(capitulo.getLayout().getLineForOffset(capitulo.getText().toString().indexOf("Em Salmos 23:2,")));
        assertTrue(linha > 0);
        assertEquals(linha, lendo.findViewById(R.id.scrollViewId).getScrollY());

        marca.findViewById(R.id.imgShare).performClick();
        // Sharing goes through a chooser, whose wrapped EXTRA_INTENT carries the text.
        Intent envio = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("VERSÍCULO MARCADO!\n\nEm Salmos 23:2,"));
        dia.findViewById(R.id.imgCopiar).performClick();
        ClipboardManager area = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(area.getPrimaryClip().getItemAt(0).getText().toString().startsWith("VERSÍCULO DO DIA\n\nEm Salmos 23:1,"));
        assertEquals("Versículo copiado!", ShadowToast.getTextOfLatestToast());
    }

    /** A stored verse of the day that no longer resolves still opens the screen, with an empty list and a header that opens nothing. */
    @Test
    public void unresolvedVerseOfTheDayStillOpens() {
        // The row is keyed by today's date from TratamentoDatas, so the home screen reads it as
        // the current verse of the day.
        EstadoEstatico.sql("INSERT INTO VERSICULOSDIA VALUES (?, 'Salmos', 999, 1)", TratamentoDatas.trazerdataDia());
        HomeActivity tela = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No adapter is set at all, rather than an empty one.
        assertEquals(null, ((ListView) tela.findViewById(R.id.listaNotificacoes)).getAdapter());
        tela.findViewById(R.id.textoVersiculoDiaId).performClick();
        assertEquals(null, shadowOf(tela).getNextStartedActivity());
    }

    /** The word is searched by its button, the round button and Enter; empty gives the toast. */
    @Test
    public void wordFieldSearchesAndBooksButtonOpensTheList() {
        HomeActivity tela = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText campo = tela.findViewById(R.id.TextoChaveId);
        tela.findViewById(R.id.btnBuscaPalavraChaveId).performClick();
        assertEquals("Entre com a palavra desejada!", ShadowToast.getTextOfLatestToast());
        // An empty field starts no activity.
        assertEquals(null, shadowOf(tela).getNextStartedActivity());

        campo.setText("luz");
        tela.findViewById(R.id.btnBuscaPalavraChaveId).performClick();
        assertEquals(BuscaPalavraChaveActivity.class.getName(), proxima(tela));
        tela.findViewById(R.id.btnPesquisaChaveId).performClick();
        Intent busca = shadowOf(tela).getNextStartedActivity();
        assertEquals("luz", busca.getStringExtra("palavra"));
        // The round button sends the same extras, with the word wrapped in a LIKE '%…%' fragment.
        assertEquals("AND BI.TEXT LIKE '%luz%';", busca.getStringExtra("sqlquery"));
        // Enter in the field starts the same search as the buttons.
        campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(BuscaPalavraChaveActivity.class.getName(), proxima(tela));

        tela.findViewById(R.id.btnBuscaLivroId).performClick();
        assertEquals(LivrosActivity.class.getName(), proxima(tela));
    }
}
