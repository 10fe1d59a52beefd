/*
 * Checks where each screen's bottom navigation bar leads. tocar selects items one by one and
 * records the short class name of each started activity. For most screens the shared ITENS order
 * is used. The marks list and the keyword search have no marks item, so they are checked with four
 * explicit items.
 */
package torrovel.mundocristao.com.br.bblianvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavegacaoTest {

    @Before
    @After
    public void limpar() throws Exception {
        EstadoEstatico.limpar();
    }

    /** Taps each bottom-bar item in order and returns the screen it opened, or null. */
    private static String[] tocar(Activity tela, int... itens) {
        // Selecting an item runs the bar's listener just as a tap would.
        BottomNavigationView barra = tela.findViewById(R.id.navigation);
        String[] abertas = new String[itens.length];
        for (int i = 0; i < itens.length; i++) {
            barra.setSelectedItemId(itens[i]);
            // getNextStartedActivity returns null when the selection started nothing, and that
            // null is recorded.
            Intent aberta = shadowOf(tela).getNextStartedActivity();
            // getShortClassName gives the name relative to the package, such as ".HomeActivity".
            abertas[i] = aberta == null ? null : aberta.getComponent().getShortClassName();
        }
        return abertas;
    }

    /**
     * The order here fixes the order of the names in the expected strings.
     */
    private static final int[] ITENS = {R.id.menu_home, R.id.menu_nvt, R.id.menu_lvirtual, R.id.menu_mc, R.id.menu_marcacao};

    /** Each screen's bottom bar opens the screens its code names; two screens drop their marks item. */
    @Test
    public void bottomBarOpensTheNamedScreens() {
        LivrosActivity livros = Robolectric.buildActivity(LivrosActivity.class).setup().get();
        assertEquals("[.HomeActivity, .NVTActivity, .LojaVirtualActivity, .MCActivity, .ListaMarcacaoActivity]", Arrays.toString(tocar(livros, ITENS)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // On HomeActivity the home item starts HomeActivity again.
        assertEquals("[.HomeActivity, .NVTActivity, .LojaVirtualActivity, .MCActivity, .ListaMarcacaoActivity]", Arrays.toString(tocar(home, ITENS)));

        ArrayList<String> versos = new ArrayList<>();
        versos.add("1");
        // The intent carries idCapitulo as an int, and the verse numbers as a string list.
        Intent marcar = new Intent().putExtra("nomeLivro", "Salmos").putExtra("idLivro", "19").putExtra("idCapitulo", 23)
                .putStringArrayListExtra("numeroVersiculo", versos).putExtra("texto", "Em Salmos 23:1");
        MarcacaoActivity marcacao = Robolectric.buildActivity(MarcacaoActivity.class, marcar).setup().get();
        // On the mark screen the home item leads to LivrosActivity instead of HomeActivity.
        assertEquals("[.LivrosActivity, .NVTActivity, .LojaVirtualActivity, .MCActivity, .ListaMarcacaoActivity]", Arrays.toString(tocar(marcacao, ITENS)));

        ListaMarcacaoActivity lista = Robolectric.buildActivity(ListaMarcacaoActivity.class).setup().get();
        // findItem returns null, so this bar has no marks item and the four remaining items are
        // tapped.
        assertNull(((BottomNavigationView) lista.findViewById(R.id.navigation)).getMenu().findItem(R.id.menu_marcacao));
        assertEquals("[.NVTActivity, .LojaVirtualActivity, .MCActivity, .LivrosActivity]",
                Arrays.toString(tocar(lista, R.id.menu_nvt, R.id.menu_lvirtual, R.id.menu_mc, R.id.menu_home)));

        // The query extra is an SQL fragment in the same form the keyword filter builds.
        Intent buscar = new Intent().putExtra("sqlquery", "AND BI.TEXT LIKE '%luz%';").putExtra("palavra", "luz");
        BuscaPalavraChaveActivity busca = Robolectric.buildActivity(BuscaPalavraChaveActivity.class, buscar).setup().get();
        assertNull(((BottomNavigationView) busca.findViewById(R.id.navigation)).getMenu().findItem(R.id.menu_marcacao));
        assertEquals("[.NVTActivity, .LojaVirtualActivity, .MCActivity, .LivrosActivity]",
                Arrays.toString(tocar(busca, R.id.menu_nvt, R.id.menu_lvirtual, R.id.menu_mc, R.id.menu_home)));
    }
}
