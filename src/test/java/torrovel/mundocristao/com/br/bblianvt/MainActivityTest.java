/*
 * Checks that the launcher intent opens the splash screen. It also checks that the splash waits
 * two seconds on the main looper, then starts the book list and finishes. Robolectric's paused
 * looper lets the test move time forward in steps. The started intent is then used to build the
 * book list and count its rows.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** The launcher's intent starts the splash, which opens the book list of 66 books after 2 s and closes. */
    @Test
    public void launcherSplashOpensTheBookListAfterTwoSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launch intent from the manifest to MainActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // At 1500 ms the delay has not run out, so no activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Another 500 ms brings the total to 2000 ms, and the delayed start of LivrosActivity
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent livros = shadowOf(splash).getNextStartedActivity();
        assertEquals(LivrosActivity.class.getName(), livros.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The book list is built from the very intent the splash started.
        LivrosActivity lista = Robolectric.buildActivity(LivrosActivity.class, livros).setup().get();
        ListView livrosNaTela = lista.findViewById(R.id.listViewLivrosId);
        // The list holds 66 books, from Gênesis at index 0 to Apocalipse at index 65.
        assertEquals(66, livrosNaTela.getAdapter().getCount());
        assertEquals("Gênesis", ((Livros) livrosNaTela.getAdapter().getItem(0)).getLivro());
        assertEquals("Apocalipse", ((Livros) livrosNaTela.getAdapter().getItem(65)).getLivro());
    }
}
