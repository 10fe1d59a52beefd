/*
 * Checks the web screens. The video, store and publisher screens each show a WebView from a
 * library module's layout. Each test reads what was loaded through the Robolectric WebView shadow.
 * It then drives the page-start and page-finish callbacks by hand to follow the progress bar, and
 * presses Up to close the screen. Help uses the app's own WebView and loads HTML over the assets
 * folder.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PaginasWebTest {

    /**
     * The WebView and progress ids come from the library module's R class, not the app's.
     */
    private static WebView web(AppCompatActivity tela) {
        return tela.findViewById(teste.claudio.com.biblioteca.R.id.webview);
    }

    /** The progress bar shows from a page's start to its finish, then Up closes the screen. */
    private static void progressoEVoltar(AppCompatActivity tela) {
        WebView web = web(tela);
        View progresso = tela.findViewById(teste.claudio.com.biblioteca.R.id.progress);
        assertEquals(View.INVISIBLE, progresso.getVisibility());
        // The screen's WebViewClient is called directly, because the Robolectric WebView does not
        // load pages itself.
        WebViewClient cliente = shadowOf(web).getWebViewClient();
        cliente.onPageStarted(web, "https://www.editora.example/", null);
        assertEquals(View.VISIBLE, progresso.getVisibility());
        cliente.onPageFinished(web, "https://www.editora.example/");
        assertEquals(View.INVISIBLE, progresso.getVisibility());
        shadowOf(tela).clickMenuItem(android.R.id.home);
        assertTrue(tela.isFinishing());
    }

    /** The video screen's fragment loads the embedded player page. */
    @Test
    public void videoLoadsThePlayer() {
        NVTActivity tela = Robolectric.buildActivity(NVTActivity.class).setup().get();
        // The video page is passed in as HTML data containing an iframe, not loaded from a URL.
        ShadowWebView.LoadData pagina = shadowOf(web(tela)).getLastLoadData();
        assertTrue(pagina.data.contains("<iframe") && pagina.data.contains("youtube.com/embed/BAuJtuLXXwE"));
        assertEquals("text/html", pagina.mimeType);
        // This screen's title is read from the activity, while the store's is read from the
        // support action bar.
        assertEquals("NVT", tela.getTitle().toString());
        progressoEVoltar(tela);
    }

    /** The store screen's fragment loads the store page. */
    @Test
    public void storeLoadsItsPage() {
        LojaVirtualActivity tela = Robolectric.buildActivity(LojaVirtualActivity.class).setup().get();
        assertEquals("https://www.editora.example/biblias/biblia-nvt?PS=24", shadowOf(web(tela)).getLastLoadedUrl());
        assertEquals("LOJA VIRTUAL", tela.getSupportActionBar().getTitle().toString());
        progressoEVoltar(tela);
    }

    /** The publisher screen's fragment loads its page and titles the screen. */
    @Test
    public void publisherLoadsItsPage() {
        MCActivity tela = Robolectric.buildActivity(MCActivity.class).setup().get();
        assertEquals("https://www.editora.example/institucional/quem-somos", shadowOf(web(tela)).getLastLoadedUrl());
        assertEquals("Editora Exemplo", tela.getTitle().toString());
        progressoEVoltar(tela);
    }

    /** Help shows its HTML with the assets folder as base, where its icons lie. */
    @Test
    public void helpLoadsItsPageOverTheAssets() throws Exception {
        AjudaActivity tela = Robolectric.buildActivity(AjudaActivity.class).setup().get();
        // Help uses the app's own webview id. Its base URL is the assets folder, so the relative
        // image names resolve there.
        ShadowWebView.LoadDataWithBaseURL pagina = shadowOf((WebView) tela.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", pagina.baseUrl);
        assertTrue(pagina.data.contains("INTRODUÇÃO") && pagina.data.contains("<img src='ajuda.png'"));
        // Opening ajuda.png throws if the asset is missing, which is why the test declares throws
        // Exception.
        tela.getAssets().open("ajuda.png").close();
        shadowOf(tela).clickMenuItem(android.R.id.home);
        assertTrue(tela.isFinishing());
    }
}
