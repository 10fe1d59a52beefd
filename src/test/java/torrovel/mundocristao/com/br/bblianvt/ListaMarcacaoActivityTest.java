/*
 * Checks the saved-marks screen end to end: marcar writes two marks through DatabaseAccess, the
 * activity is built with Robolectric, and each test reads its rows back through the ListView
 * adapter. Clicks on rows and buttons are checked through the intents they start, the clipboard,
 * toasts and the rows left in the database. A last test reaches the same data from the book list's
 * menu, where a dialog shows the newest mark. Every test depends on the timestamp ordering that
 * marcar sets up, with "pastor" newer than "luz".
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
public class ListaMarcacaoActivityTest {
    /**
     * The Robolectric application context, used for the database singleton and for the clipboard
     * service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Running limpar both before and after each test means no test sees marks or stamps left by
     * another.
     */
    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** Marks Gênesis 1:1 ("luz", made older) and Salmos 23:1 ("pastor") as the mark screen does. */
    private void marcar() {
        // Each insert is made between open and close on the shared DatabaseAccess instance.
        DatabaseAccess banco = DatabaseAccess.getInstance(app);
        banco.open();
        banco.inserirMarcacao("luz", "Gênesis", 1, 1, 1);
        banco.close();
        // The two inserts could get the same timestamp, so luz's row is pushed back to a fixed
        // past time. This makes the newest-first order certain: row 0 is always "pastor" and row 1
        // is "luz".
        EstadoEstatico.sql("UPDATE BIBLIA SET DATAMARCACAO = ? WHERE TITULOMARCACAO = ?", "2020-01-01 10:00:00", "luz");
        banco.open();
        banco.inserirMarcacao("pastor", "Salmos", 19, 23, 1);
        banco.close();
    }

    /**
     * Reads the text of one TextView inside a row view built by the adapter.
     */
    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    /** Marks show newest first; a row or its title opens reading at that verse; Up goes to the book list. */
    @Test
    public void listsMarksNewestFirstAndOpensReading() {
        marcar();
        ListaMarcacaoActivity tela = Robolectric.buildActivity(ListaMarcacaoActivity.class).setup().get();
        ListView lista = tela.findViewById(R.id.listMarcacao);
        assertEquals(2, lista.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a fresh row for position 0, the
        // newest mark.
        View linha = lista.getAdapter().getView(0, null, lista);
        // The title is stored as "pastor" but shown in upper case.
        assertEquals("PASTOR", texto(linha, R.id.tituloMarcacao));
        // The reference line is the book, chapter:verse, "NVT" and a trailing space.
        assertEquals("Salmos 23:1 NVT ", texto(linha, R.id.livrocapituloversiculo));
        assertTrue(texto(linha, R.id.versiculo).startsWith("Em Salmos 23:1,"));
        assertEquals("LUZ", texto(lista.getAdapter().getView(1, null, lista), R.id.tituloMarcacao));

        // The row view passed is position 0's, but the position argument is 1, so the click opens
        // "luz" at Gênesis 1:1. The extras show that the position, not the view, picks the verse.
        lista.performItemClick(linha, 1, 1);
        Intent leitura = shadowOf(tela).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("1", leitura.getStringExtra("idLivro"));
        assertEquals("1", leitura.getStringExtra("idCapitulo"));
        assertEquals("1", leitura.getStringExtra("numeroVersiculo"));

        // A click on the title view of row 0 opens "pastor" instead, so the extras carry book 19.
        linha.findViewById(R.id.tituloMarcacao).performClick();
        assertEquals("19", shadowOf(tela).getNextStartedActivity().getStringExtra("idLivro"));

        // clickMenuItem returns true when Up is handled, and the parent intent points at the book
        // list.
        assertTrue(shadowOf(tela).clickMenuItem(android.R.id.home));
        assertEquals(LivrosActivity.class.getName(), tela.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /** Each row shares through a chooser, copies to the clipboard, and deletes its mark. */
    @Test
    public void rowSharesCopiesAndDeletes() {
        marcar();
        ListaMarcacaoActivity tela = Robolectric.buildActivity(ListaMarcacaoActivity.class).setup().get();
        ListView lista = tela.findViewById(R.id.listMarcacao);
        View linha = lista.getAdapter().getView(0, null, lista);

        // Sharing starts a chooser that wraps the real send intent.
        linha.findViewById(R.id.btnCompartilhar).performClick();
        Intent escolha = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins the title, the reference and the verse text, each separated by a
        // blank line.
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("PASTOR\n\nSalmos 23:1 NVT \n\nEm Salmos 23:1,"));

        // Copying puts the same text on the clipboard and shows a toast.
        linha.findViewById(R.id.btnCopiar).performClick();
        ClipboardManager area = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(area.getPrimaryClip().getItemAt(0).getText().toString().startsWith("PASTOR\n\nSalmos 23:1 NVT "));
        assertEquals("Versículo copiado!", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 removes "pastor"; the adapter shrinks from 2 to 1 and "luz" moves up to
        // position 0.
        linha.findViewById(R.id.btnExcluir).performClick();
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals("LUZ", texto(lista.getAdapter().getView(0, null, lista), R.id.tituloMarcacao));
        assertEquals("Marcação de versículo excluida!", ShadowToast.getTextOfLatestToast());
        // The database is reopened to confirm the delete reached storage and was not only removed
        // from the adapter.
        DatabaseAccess banco = DatabaseAccess.getInstance(app);
        banco.open();
        assertEquals(1, banco.loadMarcacoes().size());
    }

    /** With no marks the list stays empty. */
    @Test
    public void noMarksLeavesTheListEmpty() {
        ListaMarcacaoActivity tela = Robolectric.buildActivity(ListaMarcacaoActivity.class).setup().get();
        // With no marks the screen never sets an adapter, so getAdapter returns null rather than
        // an empty adapter.
        assertNull(((ListView) tela.findViewById(R.id.listMarcacao)).getAdapter());
    }

    /** The book list's menu shows the latest mark in a dialog whose "Leitura" opens reading at it. */
    @Test
    public void latestMarkDialogOpensReading() {
        marcar();
        LivrosActivity livros = Robolectric.buildActivity(LivrosActivity.class).setup().get();
        // The dialog shows Salmos 23:1 because "pastor" is the newer of the two marks.
        shadowOf(livros).clickMenuItem(R.id.menuVersiculoMarcado);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        String mensagem = ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
        assertTrue(mensagem, mensagem.startsWith("Salmos 23:1"));

        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so work queued by the button click runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent leitura = shadowOf(livros).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("Salmos", leitura.getStringExtra("nomeLivro"));
        assertEquals("19", leitura.getStringExtra("idLivro"));
        assertEquals("23", leitura.getStringExtra("idCapitulo"));
        assertEquals("1", leitura.getStringExtra("numeroVersiculo"));
    }
}
