/*
 * Covers the two grid screens between the book list and reading: the chapters of a book, then the
 * verses of a chapter. The chapter screen receives idLivro as a String and passes it on as an int,
 * together with a chapter number that starts at 1. The verse screen receives ints and gives
 * reading Strings, along with the verse text and the testament. The counts rely on the test
 * database, where Rute has four chapters and its chapter 2 has five verses.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CapitulosVersiculosTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /**
     * Asks the adapter for a fresh cell view and reads its label, so the grid never needs a layout
     * pass.
     */
    private static String textoDaCelula(GridView grade, int posicao) {
        return ((TextView) grade.getAdapter().getView(posicao, null, grade).findViewById(R.id.txtView)).getText().toString();
    }

    /** The book list's extras open the chapter grid; a tap opens that chapter's verses. */
    @Test
    public void chapterGridListsTheBookAndTapOpensVerses() {
        Intent intent = new Intent().putExtra("nomeLivro", "Rute").putExtra("idLivro", "8");
        CapitulosActivity tela = Robolectric.buildActivity(CapitulosActivity.class, intent).setup().get();
        GridView grade = tela.findViewById(R.id.gridViewId);
        assertEquals(4, grade.getAdapter().getCount());
        // The cell at position 3 is labelled "4", so each label is its position plus one.
        assertEquals("4", textoDaCelula(grade, 3));

        // Tapping position 2 sends chapter 3: the screen turns the 0-based position into a 1-based
        // chapter.
        grade.performItemClick(null, 2, 2);
        Intent versiculos = shadowOf(tela).getNextStartedActivity();
        assertEquals(VersiculosActivity.class.getName(), versiculos.getComponent().getClassName());
        assertEquals("Rute", versiculos.getStringExtra("nomeLivro"));
        assertEquals(8, versiculos.getIntExtra("idLivro", 0));
        assertEquals(3, versiculos.getIntExtra("numeroCapitulo", 0));
    }

    /** The chapter's verse numbers; a tap opens reading at that verse with the extras as Strings. */
    @Test
    public void verseGridListsTheChapterAndTapOpensReading() {
        // Here idLivro and numeroCapitulo are ints, the types the chapter screen sends.
        Intent intent = new Intent().putExtra("nomeLivro", "Rute").putExtra("idLivro", 8).putExtra("numeroCapitulo", 2);
        VersiculosActivity tela = Robolectric.buildActivity(VersiculosActivity.class, intent).setup().get();
        GridView grade = tela.findViewById(R.id.gridViewId);
        assertEquals(5, grade.getAdapter().getCount());
        assertEquals("5", textoDaCelula(grade, 4));

        // Position 3 gives verse "4", the same plus-one rule as the chapter grid.
        grade.performItemClick(null, 3, 3);
        Intent leitura = shadowOf(tela).getNextStartedActivity();
        assertEquals(LeituraActivity.class.getName(), leitura.getComponent().getClassName());
        assertEquals("8", leitura.getStringExtra("idLivro"));
        assertEquals("2", leitura.getStringExtra("idCapitulo"));
        assertEquals("4", leitura.getStringExtra("numeroVersiculo"));
        assertEquals("Em Rute 2:4, o povo buscou a luz e encontrou paz.", leitura.getStringExtra("texto"));
        assertEquals("AT", leitura.getStringExtra("testamento"));
    }
}
