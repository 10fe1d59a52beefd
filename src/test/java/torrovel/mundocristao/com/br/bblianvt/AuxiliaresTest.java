/*
 * Checks two helpers from the app package under Robolectric: DownloadUrl.readUrl, read against a
 * local HTTP server, and OnSwipeTouchListener, fed synthetic touch events. The readUrl test starts
 * a JDK HttpServer on a free port, reads one page, stops the server, and then reads the same
 * address again to get a failing request. The swipe helper builds a fresh listener on each call,
 * so each assertion sees only the callback that its own gesture produced.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuxiliaresTest {

    /** readUrl returns the body's lines joined, and "" when the request fails. */
    @Test
    public void readUrlReturnsTheBodyOrEmpty() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back after start.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/pagina", troca -> {
            // The newline between the two lines is absent from the expected result, so readUrl
            // joins lines without a separator.
            byte[] corpo = "primeira\nsegunda".getBytes(StandardCharsets.UTF_8);
            troca.sendResponseHeaders(200, corpo.length);
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(corpo);
            }
        });
        servidor.start();
        int porta = servidor.getAddress().getPort();
        try {
            assertEquals("primeirasegunda", new DownloadUrl().readUrl("http://127.0.0.1:" + porta + "/pagina"));
        } finally {
            servidor.stop(0);
        }
        // After stop(0) nothing listens on the port, so the request fails and readUrl must return
        // the empty string instead of throwing.
        assertEquals("", new DownloadUrl().readUrl("http://127.0.0.1:" + porta + "/pagina"));
    }

    /** Feeds one fling from (0, 0) to (dx, dy) over 100 ms and returns the callback it gave. */
    private static String deslizar(float dx, float dy) {
        StringBuilder visto = new StringBuilder();
        OnSwipeTouchListener ouvinte = new OnSwipeTouchListener(RuntimeEnvironment.getApplication()) {
            @Override public void onSwipeRight() { visto.append("direita"); }
            @Override public void onSwipeLeft() { visto.append("esquerda"); }
            @Override public void onSwipeTop() { visto.append("cima"); }
            @Override public void onSwipeBottom() { visto.append("baixo"); }
        };
        long inicio = SystemClock.uptimeMillis();
        ouvinte.onTouch(null, MotionEvent.obtain(inicio, inicio, MotionEvent.ACTION_DOWN, 200, 200, 0));
        // Four steps 25 ms apart put ACTION_UP at 100 ms; with dx 300 the x positions run 275,
        // 350, 425 and 500.
        for (int passo = 1; passo <= 4; passo++) {
            int acao = passo == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ouvinte.onTouch(null, MotionEvent.obtain(inicio, inicio + 25 * passo, acao, 200 + dx * passo / 4, 200 + dy * passo / 4, 0));
        }
        return visto.toString();
    }

    /** The dominant axis picks one of four callbacks; a short move gives none. */
    @Test
    public void flingBecomesOneDirection() {
        assertEquals("direita", deslizar(300, 120));
        assertEquals("esquerda", deslizar(-300, -120));
        assertEquals("baixo", deslizar(120, 300));
        assertEquals("cima", deslizar(-120, -300));
        // This gesture moves only 80 px across and 10 px down in 100 ms, against 300 px above.
        assertEquals("", deslizar(80, 10));
    }
}
