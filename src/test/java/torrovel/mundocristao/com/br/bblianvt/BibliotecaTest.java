/*
 * Exercises helpers from the library package through real app activities under Robolectric:
 * action-bar styling, the minhaWeb frame built in code, runtime permission checks, and formatting
 * verses as HTML. Each test builds its own activity. The shared static state is reset both before
 * and after each test, so a database handle or cached list from one test cannot leak into the
 * next.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import teste.claudio.com.biblioteca.ActionBarAtributos;
import teste.claudio.com.biblioteca.ListaVersiculos;
import teste.claudio.com.biblioteca.Permissoes;
import teste.claudio.com.biblioteca.manipularTextos;
import teste.claudio.com.biblioteca.minhaWeb;

@RunWith(RobolectricTestRunner.class)
public class BibliotecaTest {

    /**
     * Both annotations run the same reset, so state is cleared even when an earlier test class
     * left it set.
     */
    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** The action bar gets the colour, the title and the Up arrow; the search box its rounded grey. */
    @Test
    public void actionBarAndRoundedBorder() {
        LivrosActivity tela = Robolectric.buildActivity(LivrosActivity.class).setup().get();
        ActionBarAtributos.atributos(tela, R.color.colorPrimary, "TÍTULO");
        assertEquals("TÍTULO", tela.getSupportActionBar().getTitle().toString());
        // The colour is read by reflection from the container's private mBackground field, which
        // the test expects to hold a ColorDrawable.
        ColorDrawable fundo = ReflectionHelpers.getField(tela.findViewById(android.support.v7.appcompat.R.id.action_bar_container), "mBackground");
        assertEquals(tela.getResources().getColor(R.color.colorPrimary), fundo.getColor());
        assertTrue((tela.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The search box on LivrosActivity must carry a GradientDrawable with 40 px corners and
        // the fundo_cinza fill.
        GradientDrawable borda = (GradientDrawable) tela.findViewById(R.id.search).getBackground();
        assertEquals(40f, borda.getCornerRadius(), 0f);
        assertEquals(tela.getResources().getColor(R.color.fundo_cinza), borda.getColor().getDefaultColor());
    }

    /** minhaWeb made from code holds the WebView and the progress bar, as from XML. */
    @Test
    public void webFrameFromCodeHoldsWebViewAndProgress() {
        AjudaActivity tela = Robolectric.buildActivity(AjudaActivity.class).setup().get();
        minhaWeb moldura = new minhaWeb(tela);
        // The ids come from the library's R class, not from the app's.
        assertNotNull(moldura.findViewById(teste.claudio.com.biblioteca.R.id.webview));
        assertNotNull(moldura.findViewById(teste.claudio.com.biblioteca.R.id.progress));
    }

    /** validate is true when all are granted, else it requests only the missing ones, with the caller's code. */
    @Test
    public void permissionsRequestOnlyTheMissingOnes() {
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only fine location is granted, so in the second call storage is the single missing
        // permission.
        shadowOf(tela.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(Permissoes.validate(tela, 1, Manifest.permission.ACCESS_FINE_LOCATION));
        // Request code 42 must reach the permission request unchanged.
        assertFalse(Permissoes.validate(tela, 42, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(tela).getLastRequestedPermission().requestedPermissions);
        assertEquals(42, shadowOf(tela).getLastRequestedPermission().requestCode);
    }

    /** Each verse becomes a justified div: number in blue, text in black, a blank line after. */
    @Test
    public void verseHtml() {
        ArrayList<ListaVersiculos> versos = new ArrayList<>();
        // Only the fourth argument, the verse number, and the sixth, the text, appear in the HTML;
        // the other positional arguments are not rendered.
        versos.add(new ListaVersiculos("", "Rute", "1", "1", "Rute", "Primeiro.", "8", "AT"));
        versos.add(new ListaVersiculos("", "Rute", "1", "2", "Rute", "Segundo.", "8", "AT"));
        // Two verses give two divs joined with no separator, each ending in its own pair of br
        // tags.
        assertEquals("<div align='justify'><font color='blue'>1</font> <font color='black'>Primeiro.</font><br><br></div>"
                        + "<div align='justify'><font color='blue'>2</font> <font color='black'>Segundo.</font><br><br></div>",
                new manipularTextos().formatar_texto(versos));
    }
}
