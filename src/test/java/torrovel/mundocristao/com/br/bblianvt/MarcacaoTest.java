/*
 * Checks the mark screen as the reading screen opens it. abrirDaLeitura opens Salmos 23 and ticks
 * two verses, then follows the started intent into MarcacaoActivity. Saving is checked through
 * marcas, the toast, the posted notification and whether the screen finishes. Blank titles and
 * Cancel are checked to leave the database untouched.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarcacaoTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** The mark screen as the reading screen opens it, with verses 2 and 4 of Salmos 23 ticked. */
    private static MarcacaoActivity abrirDaLeitura() {
        // The reading intent comes from LeituraActivityTest.leitura, for Salmos, book 19, chapter
        // 23, verse 1.
        LeituraActivity leitura = Robolectric.buildActivity(LeituraActivity.class,
                LeituraActivityTest.leitura("Salmos", 19, 23, 1)).setup().get();
        // Idling the main looper lets queued work run before the buttons are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // select_button is pressed before any checkbox is ticked.
        leitura.findViewById(R.id.select_button).performClick();
        android.widget.ListView lista = leitura.findViewById(R.id.listViewLeitura);
        // Adapter positions start at 0, so positions 1 and 3 are verses 2 and 4.
        lista.getAdapter().getView(1, null, lista).findViewById(R.id.checkBox).performClick();
        lista.getAdapter().getView(3, null, lista).findViewById(R.id.checkBox).performClick();
        // The mark button starts MarcacaoActivity, and that intent is used to build the mark
        // screen.
        leitura.findViewById(R.id.mark_button).performClick();
        Intent intent = shadowOf(leitura).getNextStartedActivity();
        assertEquals(MarcacaoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MarcacaoActivity.class, intent).setup().get();
    }

    /**
     * Reads every saved mark with its own open and close on the shared DatabaseAccess instance.
     */
    private static ArrayList<Marcacao> marcas() {
        DatabaseAccess banco = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        banco.open();
        ArrayList<Marcacao> marcas = banco.loadMarcacoes();
        banco.close();
        return marcas;
    }

    /** A title saves one mark per verse, posts the notification that opens the marks list over the book list, and closes. */
    @Test
    public void titledMarkIsSavedNotifiedAndClosed() {
        MarcacaoActivity tela = abrirDaLeitura();
        ((EditText) tela.findViewById(R.id.TextoMarcacao)).setText("Descanso");
        tela.findViewById(R.id.btnMarcacaoOK).performClick();

        ArrayList<Marcacao> marcas = marcas();
        // Each ticked verse is saved as its own mark with the same title, so there are 2 marks.
        assertEquals(2, marcas.size());
        assertEquals("Descanso", marcas.get(0).getMarcacao());
        assertEquals("Versículo marcado!", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());

        NotificationManager gerente = (NotificationManager) tela.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification aviso = shadowOf(gerente).getAllNotifications().get(0);
        CharSequence[] linhas = aviso.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        // The notification's first line is the range from the first to the last ticked verse.
        // Verses 2 and 4 give "Salmos 23:2-4", even though verse 3 was not ticked.
        assertEquals(Arrays.asList("Salmos 23:2-4", "Descanso"), Arrays.asList(linhas[0].toString(), linhas[1].toString()));
        // The content intent holds a back stack: the book list at index 0 below the marks list at
        // index 1.
        Intent[] pilha = shadowOf(aviso.contentIntent).getSavedIntents();
        assertEquals(LivrosActivity.class.getName(), pilha[0].getComponent().getClassName());
        assertEquals(ListaMarcacaoActivity.class.getName(), pilha[1].getComponent().getClassName());
    }

    /** A blank title shows the error and saves nothing; Cancel closes without saving. */
    @Test
    public void blankTitleIsRefusedAndCancelSavesNothing() {
        MarcacaoActivity tela = abrirDaLeitura();
        EditText titulo = tela.findViewById(R.id.TextoMarcacao);
        // A title of only spaces is treated as blank.
        titulo.setText("   ");
        tela.findViewById(R.id.btnMarcacaoOK).performClick();
        // The error is set on the title field itself, with the erromarcacao string.
        assertEquals(tela.getString(R.string.erromarcacao), titulo.getError().toString());
        assertEquals(0, marcas().size());

        // Cancel finishes the screen and saves nothing.
        tela.findViewById(R.id.btnCancelar).performClick();
        assertTrue(tela.isFinishing());
        assertEquals(0, marcas().size());
    }
}
