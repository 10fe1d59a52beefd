/*
 * Tests the settings screen and the settings fragment against a reading screen that stays open
 * behind them. Each test first opens LeituraActivity on Psalm 23, so that applying a choice can be
 * checked on that chapter's text size. Choices are stored in the "ArquivoPreferencias" shared
 * preferences under TAMANHO_FONTE, NOME_FONTE and MODO_NOTURNO, and the tests read them back
 * directly. The fragment is hosted in a bare FragmentActivity, to check that it applies its
 * choices to the reading screen without ConfiguracoesActivity.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import layout.ConfiguracoesFragment;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesActivityTest {
    /**
     * The open reading screen whose chapter text the apply buttons are expected to resize.
     */
    private LeituraActivity leitura;

    @Before
    public void abrirLeitura() throws Exception {
        // Static state is cleared before the reading screen is built, so it starts with a fresh
        // database handle and empty static lists.
        EstadoEstatico.limpar();
        leitura = Robolectric.buildActivity(LeituraActivity.class, LeituraActivityTest.leitura("Salmos", 19, 23, 1)).setup().get();
        // Idling the main looper runs posted work, so the chapter text is in place before any
        // setting changes it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    private ConfiguracoesActivity abrir() {
        // Settings are opened the way a user reaches them, from the reading menu, and the started
        // intent is replayed to build the screen.
        shadowOf(leitura).clickMenuItem(R.id.menu_config);
        Intent intent = shadowOf(leitura).getNextStartedActivity();
        ConfiguracoesActivity tela = Robolectric.buildActivity(ConfiguracoesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tela;
    }

    private static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ArquivoPreferencias", 0);
    }

    private static float emSp(TextView texto, float sp) {
        // getTextSize reports pixels, so sp are scaled by scaledDensity first: 20 sp at a
        // scaledDensity of 1.5 gives 30 px.
        return sp * texto.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Apply stores font, size and night mode, applies them to the open chapter, and closes; reopening shows them. */
    @Test
    public void applyStoresAndAppliesTheChoices() {
        ConfiguracoesActivity tela = abrir();
        Spinner fontes = tela.findViewById(R.id.comboFonte);
        // Position 5 in the font spinner is the one stored as "cochin", as the assertions below
        // show.
        fontes.setSelection(5);
        // Idling lets the spinner's selection listener run before the other controls change.
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) tela.findViewById(R.id.seekBarTamanho)).setProgress(20);
        ((Switch) tela.findViewById(R.id.modoNoturno)).setChecked(true);
        tela.findViewById(R.id.btnAplicar).performClick();

        assertEquals(20, preferencias().getInt("TAMANHO_FONTE", 0));
        assertEquals("cochin", preferencias().getString("NOME_FONTE", null));
        assertEquals("SIM", preferencias().getString("MODO_NOTURNO", null));
        assertEquals("Configurações realizadas!", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
        TextView capitulo = leitura.findViewById(R.id.textViewVersiculoId);
        // A size of 20 sp on the reading screen shows that apply reaches the chapter that is
        // already open, not only the preferences.
        assertEquals(emSp(capitulo, 20), capitulo.getTextSize(), 0.01f);

        tela = abrir();
        assertEquals("cochin", ((Spinner) tela.findViewById(R.id.comboFonte)).getSelectedItem());
        assertEquals(20, ((SeekBar) tela.findViewById(R.id.seekBarTamanho)).getProgress());
        // The label beside the bar shows the stored size followed by "pt".
        assertEquals("20pt", ((TextView) tela.findViewById(R.id.txt17pt)).getText().toString());
        assertTrue(((Switch) tela.findViewById(R.id.modoNoturno)).isChecked());
        tela.findViewById(R.id.btnCancel).performClick();
        assertTrue(tela.isFinishing());
    }

    /** Sizes below 10 are raised to 10; an untouched switch stores no night mode. */
    @Test
    public void smallSizesAreRaisedAndNightModeStaysOff() {
        ConfiguracoesActivity tela = abrir();
        ((SeekBar) tela.findViewById(R.id.seekBarTamanho)).setProgress(4);
        // Progress 4 already reads back as 10, so the floor is applied as the bar changes, before
        // apply is pressed.
        assertEquals(10, ((SeekBar) tela.findViewById(R.id.seekBarTamanho)).getProgress());
        tela.findViewById(R.id.btnAplicar).performClick();
        assertEquals(10, preferencias().getInt("TAMANHO_FONTE", 0));
        assertEquals("NAO", preferencias().getString("MODO_NOTURNO", null));
        // With no font chosen, the activity stores brandon_bld.
        assertEquals("brandon_bld", preferencias().getString("NOME_FONTE", null));
    }

    private static ConfiguracoesFragment hospedar() {
        FragmentActivity anfitriao = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfiguracoesFragment fragmento = new ConfiguracoesFragment();
        // commitNow attaches the fragment synchronously, so getView is ready when this method
        // returns.
        anfitriao.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragmento).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragmento;
    }

    /** The settings fragment, hosted, stores its size and font and applies them to the open chapter. */
    @Test
    public void hostedFragmentStoresAndApplies() {
        ConfiguracoesFragment fragmento = hospedar();
        ((SeekBar) fragmento.getView().findViewById(R.id.seekBarTamanho)).setProgress(24);
        fragmento.getView().findViewById(R.id.btnAplicar).performClick();

        assertEquals(24, preferencias().getInt("TAMANHO_FONTE", 0));
        // The fragment's default font is Roboto-Regular, not the activity's brandon_bld.
        assertEquals("Roboto-Regular", preferencias().getString("NOME_FONTE", null));
        TextView capitulo = leitura.findViewById(R.id.textViewVersiculoId);
        assertEquals(emSp(capitulo, 24), capitulo.getTextSize(), 0.01f);
        // Apply also finishes the host activity, as it finishes ConfiguracoesActivity.
        assertTrue(fragmento.getActivity().isFinishing());
    }

    /** The fragment never applies size 0: untouched it applies 17, and dragged to 0 it takes the bar's 1. */
    @Test
    public void hostedFragmentNeverAppliesSizeZero() {
        hospedar().getView().findViewById(R.id.btnAplicar).performClick();
        // With the bar untouched, the fragment stores 17.
        assertEquals(17, preferencias().getInt("TAMANHO_FONTE", 0));

        View vista = hospedar().getView();
        SeekBar barra = vista.findViewById(R.id.seekBarTamanho);
        barra.setProgress(0);
        vista.findViewById(R.id.btnAplicar).performClick();
        // The bar set to 0 reads 1 after apply and 1 is stored, so the fragment's floor is 1, not
        // the activity's 10.
        assertEquals(1, barra.getProgress());
        assertEquals(1, preferencias().getInt("TAMANHO_FONTE", 0));
    }
}
