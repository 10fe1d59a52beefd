/*
 * Checks the book list's search box: typing filters the 66-book list and clearing it restores the
 * full list. Tapping a filtered row opens the chapters screen for that book. The activity and its
 * list are rebuilt before each test, after EstadoEstatico.limpar.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivrosActivityTest {
    private LivrosActivity tela;
    private ListView lista;

    @Before
    public void abrir() throws Exception {
        EstadoEstatico.limpar();
        tela = Robolectric.buildActivity(LivrosActivity.class).setup().get();
        // The list is fetched once; the search below changes its adapter's contents, not the
        // ListView itself.
        lista = tela.findViewById(R.id.listViewLivrosId);
    }

    @After
    public void fechar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** Typing narrows the list by name, clearing restores it, and a tap opens that book's chapters. */
    @Test
    public void searchNarrowsByNameAndTapOpensChapters() {
        SearchView busca = tela.findViewById(R.id.search);
        // Passing false sets the query without submitting it, so only the as-you-type filter runs.
        busca.setQuery("CRÔ", false);
        // The upper-case "CRÔ" matches the mixed-case names 1Crônicas and 2Crônicas, so the match
        // ignores case.
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("2Crônicas", ((Livros) lista.getAdapter().getItem(1)).getLivro());

        // Position 1 in the filtered list is 2Crônicas. Its idLivro extra is the book's own
        // number, 14, not the list position.
        lista.performItemClick(null, 1, 1);
        Intent capitulos = shadowOf(tela).getNextStartedActivity();
        assertEquals(CapitulosActivity.class.getName(), capitulos.getComponent().getClassName());
        assertEquals("2Crônicas", capitulos.getStringExtra("nomeLivro"));
        assertEquals("14", capitulos.getStringExtra("idLivro"));

        // An empty query brings back all 66 books.
        busca.setQuery("", false);
        assertEquals(66, lista.getAdapter().getCount());
    }
}
