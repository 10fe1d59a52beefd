/*
 * Tests the reading screen: showing a chapter at a chosen verse, moving between chapters across
 * book boundaries, selecting verses to share or copy, the chapter audio player and its seek-bar
 * updater, the menu, and the stored display settings. Screens are opened with the intent built by
 * leitura, which ConfiguracoesActivityTest also uses, and every extra in it is a String. Audio
 * runs on Robolectric's ShadowMediaPlayer, with media info registered for each file URL before the
 * screen opens, so only chapters with registered info can prepare. The main looper is idled after
 * setup so that posted work has run before the assertions.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.StringBuilderPrinter;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LeituraActivityTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /**
     * Builds the extras LeituraActivity reads; the chapter text shown below starts with the verse
     * text, not with this short label, so the screen takes the chapter from the database.
     */
    static Intent leitura(String nome, int livro, int capitulo, int versiculo) {
        return new Intent().putExtra("nomeLivro", nome).putExtra("idLivro", String.valueOf(livro))
                .putExtra("idCapitulo", String.valueOf(capitulo)).putExtra("numeroVersiculo", String.valueOf(versiculo))
                .putExtra("texto", "Em " + nome + " " + capitulo + ":" + versiculo).putExtra("testamento", "AT");
    }

    /** The chapter shows as text and as a verse list, scrolled to the chosen verse. */
    @Test
    public void showsTheChapterAtTheChosenVerse() {
        LeituraActivity tela = Robolectric.buildActivity(LeituraActivity.class, leitura("Salmos", 19, 23, 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Salmos 23:4", tela.getSupportActionBar().getTitle().toString());
        String texto = ((TextView) tela.findViewById(R.id.textViewVersiculoId)).getText().toString();
        // The chapter text starts at verse 1, prefixed by its number, even though verse 4 was
        // chosen.
        assertTrue(texto, texto.startsWith("1 Em Salmos 23:1,"));
        ListView lista = tela.findViewById(R.id.listViewLeitura);
        // The test data gives Psalm 23 five verses, and the list selects the chosen verse at
        // 0-based position 3.
        assertEquals(5, lista.getAdapter().getCount());
        assertEquals(3, lista.getSelectedItemPosition());
    }

    private static LeituraActivity abrir(String nome, int livro, int capitulo) {
        LeituraActivity tela = Robolectric.buildActivity(LeituraActivity.class, leitura(nome, livro, capitulo, 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tela;
    }

    private static String titulo(LeituraActivity tela) {
        return tela.getSupportActionBar().getTitle().toString();
    }

    private static String texto(LeituraActivity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Next and previous cross book boundaries, and hide at the first and the last chapter. */
    @Test
    public void neighbouringChaptersCrossBooksAndStopAtTheEnds() {
        // Psalm 150 is the last chapter of book 19, so next moves on to chapter 1 of Provérbios.
        LeituraActivity tela = abrir("Salmos", 19, 150);
        tela.findViewById(R.id.btnCapituloProxId).performClick();
        assertEquals("Provérbios 1:1", titulo(tela));
        assertTrue(texto(tela, R.id.textViewVersiculoId).startsWith("1 Em Provérbios 1:1,"));
        tela.findViewById(R.id.btnCapituloAntId).performClick();
        assertEquals("Salmos 150:1", titulo(tela));
        // The expected count follows 3 plus the chapter number mod 3, which gives 3 for chapter
        // 150 and 5 for Psalm 23, as the test database holds.
        assertEquals(3 + 150 % 3, ((ListView) tela.findViewById(R.id.listViewLeitura)).getAdapter().getCount());
        tela.findViewById(R.id.btnCapituloAntId).performClick();
        assertEquals("Salmos 149:1", titulo(tela));

        tela = abrir("Gênesis", 1, 2);
        // From chapter 2 of Gênesis, previous reaches chapter 1, the first chapter of all, and
        // hides the previous button.
        tela.findViewById(R.id.btnCapituloAntId).performClick();
        assertEquals("Gênesis 1:1", titulo(tela));
        assertEquals(View.INVISIBLE, tela.findViewById(R.id.btnCapituloAntId).getVisibility());

        tela = abrir("Apocalipse", 66, 21);
        // Apocalipse 22 is the last chapter, so next is hidden there, and stepping back shows it
        // again.
        tela.findViewById(R.id.btnCapituloProxId).performClick();
        assertEquals("Apocalipse 22:1", titulo(tela));
        assertEquals(View.INVISIBLE, tela.findViewById(R.id.btnCapituloProxId).getVisibility());
        tela.findViewById(R.id.btnCapituloAntId).performClick();
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnCapituloProxId).getVisibility());
    }

    private static void marcar(LeituraActivity tela, int posicao) {
        ListView lista = tela.findViewById(R.id.listViewLeitura);
        // The checkbox is clicked on a fresh row view that is then discarded, yet the selection is
        // used later, so it is held outside the row view.
        lista.getAdapter().getView(posicao, null, lista).findViewById(R.id.checkBox).performClick();
    }

    /** Selected verses are shared through a chooser and copied to the clipboard. */
    @Test
    public void selectedVersesAreSharedAndCopied() {
        LeituraActivity tela = abrir("Salmos", 19, 23);
        // Select mode is turned on first, so the ticks that follow count.
        tela.findViewById(R.id.select_button).performClick();
        marcar(tela, 1);
        marcar(tela, 2);
        tela.findViewById(R.id.share_button).performClick();
        Intent escolha = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        String enviado = envio.getStringExtra(Intent.EXTRA_TEXT);
        // Each verse becomes a "Versículo book c:v" heading, a blank line and the text, and verses
        // are joined by a blank line in list order.
        assertTrue(enviado, enviado.startsWith("Versículo Salmos 23:2\n\nEm Salmos 23:2, o pastor leva o rebanho às fontes d'água tranquilas.\n\nVersículo Salmos 23:3"));
        // The subject is the heading of verse 23:3, the later of the two selected verses.
        assertEquals("Versículo Salmos 23:3", envio.getStringExtra(Intent.EXTRA_SUBJECT));

        ListView lista = tela.findViewById(R.id.listViewLeitura);
        // The long press is invoked through its listener because no real touch exists; the copy
        // that follows must start with verse 1.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        marcar(tela, 0);
        tela.findViewById(R.id.copy_button).performClick();
        ClipboardManager area = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copiado = area.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copiado, copiado.startsWith("Versículo Salmos 23:1\n\nEm Salmos 23:1,"));
        assertEquals("Versículos copiados!", ShadowToast.getTextOfLatestToast());
    }

    /** The select button shows the ticks; pressed again it hides them and drops the selection. */
    @Test
    public void selectButtonTogglesTicksAndClearsTheSelection() {
        LeituraActivity tela = abrir("Salmos", 19, 23);
        ListView lista = tela.findViewById(R.id.listViewLeitura);
        assertEquals(View.GONE, lista.getAdapter().getView(0, null, lista).findViewById(R.id.checkBox).getVisibility());
        tela.findViewById(R.id.select_button).performClick();
        marcar(tela, 0);
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals(View.VISIBLE, linha.findViewById(R.id.checkBox).getVisibility());
        assertTrue(((android.widget.CheckBox) linha.findViewById(R.id.checkBox)).isChecked());

        tela.findViewById(R.id.select_button).performClick();
        assertEquals(View.GONE, lista.getAdapter().getView(0, null, lista).findViewById(R.id.checkBox).getVisibility());
        tela.findViewById(R.id.share_button).performClick();
        // With the ticks hidden and the selection cleared, share starts nothing.
        assertEquals(null, shadowOf(tela).getNextStartedActivity());
    }

    /**
     * Base that each audio file path is appended to; media info is keyed by the full URL.
     */
    private static final String AUDIO = "https://audio.example/mp3/";

    private static boolean audioPreparado(String nome, int livro, int capitulo, String arquivo) {
        // Registers a 60 s duration for this exact URL only, so if the screen built another path,
        // preparation would fail and play would stay disabled.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + arquivo), new ShadowMediaPlayer.MediaInfo(60000, 0));
        LeituraActivity tela = abrir(nome, livro, capitulo);
        return tela.findViewById(R.id.btnPlay).isEnabled();
    }

    /** The mp3 path: testament folder, book folder numbered per testament, abbreviation, 3-digit chapter. */
    @Test
    public void audioFileNameFollowsTheFolderAndPaddingRules() {
        // Êxodo chapter 7 gives folder 0AT, then 02_ with the book number padded to two digits,
        // the abbreviation Ex, and the chapter padded to 007.
        assertTrue(audioPreparado("Êxodo", 2, 7, "0AT/02_Êxodo/Ex_007.mp3"));
        assertTrue(audioPreparado("Salmos", 19, 119, "0AT/19_Salmos/Sl_119.mp3"));
        // The book folder spells 1Cronicas without the accent, while the file uses the
        // abbreviation 1Cr.
        assertTrue(audioPreparado("1Crônicas", 13, 12, "0AT/13_1Cronicas/1Cr_012.mp3"));
        // A book name of several words keeps only its first word in the folder.
        assertTrue(audioPreparado("Cântico dos Cânticos", 22, 1, "0AT/22_Cântico/Ct_001.mp3"));
        // Book 66 is numbered 27 inside the New Testament folder 1NT, since 66 minus 39 is 27.
        assertTrue(audioPreparado("Apocalipse", 66, 22, "1NT/27_Apocalipse/Ap_022.mp3"));
    }

    /** The sound panel plays the chapter's mp3: play, pause, +5 s and -5 s move labels and bar; the next chapter's mp3 sets the bar anew; Up stops it. */
    @Test
    public void chapterAudioPlaysSeeksAndStops() {
        // 125000 ms is 2 min 5 s, the label checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "0AT/19_Salmos/Sl_023.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        LeituraActivity tela = abrir("Salmos", 19, 23);
        shadowOf(tela).clickMenuItem(R.id.menu_config0);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.som_container).getVisibility());
        assertEquals("2 min, 5 sec", texto(tela, R.id.txtDuracaoAudio));

        tela.findViewById(R.id.btnPlay).performClick();
        assertTrue(tela.findViewById(R.id.btnPause).isEnabled());
        // Ten seconds of looper time let the updater move the bar past 9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SeekBar barra = tela.findViewById(R.id.seekBar);
        assertEquals(125000, barra.getMax());
        int posicao = barra.getProgress();
        assertTrue(posicao > 9000);
        // The position label uses whole seconds, so 9500 ms shows as "0 min, 9 sec".
        assertEquals("0 min, " + posicao / 1000 + " sec", texto(tela, R.id.txtInicioAudio));

        tela.findViewById(R.id.btnPause).performClick();
        assertTrue(tela.findViewById(R.id.btnPlay).isEnabled());
        tela.findViewById(R.id.btnFoward).performClick();
        // While paused, forward adds exactly 5000 ms, and rewind then takes the same 5000 ms off.
        assertEquals(posicao + 5000, barra.getProgress());
        assertEquals("0 min, " + (posicao + 5000) / 1000 + " sec", texto(tela, R.id.txtInicioAudio));
        tela.findViewById(R.id.btnRewind).performClick();
        assertEquals(posicao, barra.getProgress());

        // Registered before the chapter change, so the next chapter can prepare its own player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "0AT/19_Salmos/Sl_024.mp3"), new ShadowMediaPlayer.MediaInfo(190000, 0));
        tela.findViewById(R.id.btnCapituloProxId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tela.findViewById(R.id.btnPlay).performClick();
        // After play, the bar's maximum follows the new file's 190 s duration.
        assertEquals(190000, barra.getMax());

        // Up finishes the screen and stops the audio with it.
        shadowOf(tela).clickMenuItem(android.R.id.home);
        assertTrue(tela.isFinishing());
    }

    private static int atualizadoresDaBarra() {
        StringBuilder fila = new StringBuilder();
        Looper.getMainLooper().dump(new StringBuilderPrinter(fila), "");
        // Splits the main looper's dump on the pattern of a Handler message whose callback is an
        // anonymous LeituraActivity class, so n matches give n+1 pieces; the -1 limit keeps
        // trailing empty pieces, so a match at the very end still counts.
        return fila.toString().split("callback=" + LeituraActivity.class.getName() + "\\$\\d+ target=android.os.Handler ", -1).length - 1;
    }

    /** Play, pause, play keeps one seek-bar updater; a chapter change releases the old player, and closing the screen stops the updater and releases the last. */
    @Test
    public void audioUpdaterStaysSingleAndPlayersAreReleased() {
        List<ShadowMediaPlayer> tocadores = new ArrayList<>();
        // Every player created has its shadow collected in order: index 0 for Psalm 23 and index 1
        // for Psalm 24.
        ShadowMediaPlayer.setCreateListener((tocador, sombra) -> tocadores.add(sombra));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "0AT/19_Salmos/Sl_023.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "0AT/19_Salmos/Sl_024.mp3"), new ShadowMediaPlayer.MediaInfo(190000, 0));
        ActivityController<LeituraActivity> controle = Robolectric.buildActivity(LeituraActivity.class, leitura("Salmos", 19, 23, 1)).setup();
        LeituraActivity tela = controle.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int vez = 0; vez < 3; vez++) {
            // All three presses hit the same button; if the second play queued another updater,
            // the count below would be 2.
            tela.findViewById(R.id.play_button).performClick();
        }
        assertEquals(1, atualizadoresDaBarra());

        tela.findViewById(R.id.btnCapituloProxId).performClick();
        // END is the state a MediaPlayer reaches after release, so the change of chapter released
        // the first player.
        assertEquals(ShadowMediaPlayer.State.END, tocadores.get(0).getState());
        controle.pause().stop().destroy();
        // Destroying the screen must remove the queued updater and release the second player.
        assertEquals(0, atualizadoresDaBarra());
        assertEquals(ShadowMediaPlayer.State.END, tocadores.get(1).getState());
    }

    /** Settings open from the menu; the books item closes reading and opens the book list. */
    @Test
    public void readingMenuOpensSettingsAndBooks() {
        LeituraActivity tela = abrir("Salmos", 19, 23);
        shadowOf(tela).clickMenuItem(R.id.menu_config);
        assertEquals(ConfiguracoesActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        // menu_config1 is the books item, which also finishes reading.
        shadowOf(tela).clickMenuItem(R.id.menu_config1);
        assertEquals(LivrosActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tela.isFinishing());
    }

    /** The stored size and night mode reach the chapter text and the verse rows. */
    @Test
    public void savedSizeFontAndNightModeAreApplied() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ArquivoPreferencias", 0).edit()
                .putInt("TAMANHO_FONTE", 22).putString("NOME_FONTE", "cochin").putString("MODO_NOTURNO", "SIM").commit();
        LeituraActivity tela = abrir("Salmos", 19, 23);
        TextView texto = tela.findViewById(R.id.textViewVersiculoId);
        assertEquals(22f * texto.getResources().getDisplayMetrics().scaledDensity, texto.getTextSize(), 0.01f);
        // For cochin, the stored name resolves to an asset path under fonts/ with a .ttc
        // extension.
        assertEquals("fonts/cochin.ttc", tela.nomeFonte);
        ListView lista = tela.findViewById(R.id.listViewLeitura);
        View linha = lista.getAdapter().getView(0, null, lista);
        // Night mode paints each verse row with the fundo_noturno colour.
        assertEquals(tela.getResources().getColor(R.color.fundo_noturno), ((ColorDrawable) linha.getBackground()).getColor());
    }
}
