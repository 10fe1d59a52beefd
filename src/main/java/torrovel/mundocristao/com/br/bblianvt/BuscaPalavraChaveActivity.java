/*
 * Lists the verses returned by a keyword search. The caller passes an SQL query and the searched
 * word as extras; onCreate runs that query once through DatabaseAccess, keeps the rows in
 * dataModels and shows them with CustomAdapter. Tapping a row reads that same row's book, chapter
 * and verse, converts them to ints and opens DetalheChaveActivity with them plus the verse text
 * and testament. A bottom navigation bar without its marking entry opens the home, NVT, MC and
 * virtual store screens, and the up arrow closes this one.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class BuscaPalavraChaveActivity extends AppCompatActivity {

    /**
     * Static, so one adapter is shared by all instances of this activity and replaced on each
     * onCreate that receives extras.
     */
    private static CustomAdapter adapter;
    /**
     * Rows of the last query; the adapter is built from this same list, so a row's position in the
     * ListView is its index here.
     */
    ArrayList<ListaVersiculos> dataModels;
    ListView listView;

    private String sql;
    private String somentePalavra;

    private GridView lista;
    private static String DBPATH = "/Users/devuser/data/data/br.com.mundocristao.bblianvt/databases/";
    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busca_palavra_chave);

        ActionBarAtributos.atributos(this, R.color.fundo_generico, "BUSCA POR PALAVRA CHAVE");
        Drawable drawable = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(drawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        DatabaseAccess dbAccess = DatabaseAccess.getInstance(BuscaPalavraChaveActivity.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras have to be present, because toString is called on whatever getString
            // returns. The query and the word go to loadVersiculo together.
            sql = extras.getString("sqlquery").toString();
            somentePalavra = extras.getString("palavra").toString();

            // The connection is held only around the single load and closed before the list is
            // shown.
            dbAccess.open();
            dataModels = dbAccess.loadVersiculo(sql, somentePalavra);
            dbAccess.close();

            listView = (ListView) findViewById(R.id.list);
            adapter = new CustomAdapter(dataModels, getApplicationContext());

            listView.setAdapter(adapter);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes dataModels directly; for example, tapping the third row reads
                // dataModels.get(2).
                ListaVersiculos dataModel = dataModels.get(position);
                String nomeLivro = dataModel.getNome().toString();
                // Each value goes through toString and then parseInt, so it must be plain decimal
                // text: "12" becomes 12, while anything non-numeric throws NumberFormatException.
                int idLivro =  Integer.parseInt(dataModel.getLivroId().toString());
                int capitulo = Integer.parseInt(dataModel.getCapitulo().toString());
                int versiculo = Integer.parseInt(dataModel.getVersiculo().toString());

                Intent telaDetalhe;

                telaDetalhe = new Intent(BuscaPalavraChaveActivity.this,
                        DetalheChaveActivity.class);
                // idLivro, capitulo and versiculo are put as int extras and the remaining values
                // as strings, so the receiving screen has to read each key with the matching type.
                telaDetalhe.putExtra("nomeLivro", nomeLivro);
                telaDetalhe.putExtra("idLivro", idLivro);
                telaDetalhe.putExtra("capitulo", capitulo);
                telaDetalhe.putExtra("versiculo", versiculo);
                telaDetalhe.putExtra("texto",dataModel.getTexto().toString());
                telaDetalhe.putExtra("testamento",dataModel.getTextamento().toString());
                startActivity(telaDetalhe);
            }
        });

        // Bottom Navigation
        BottomNavigationView btmNavView = (BottomNavigationView) findViewById(R.id.navigation);

        btmNavView.setBackgroundDrawable(getResources().getDrawable(R.drawable.abertura76));

        // Excluir Menu Marcação Versiculos
        btmNavView.getMenu().removeItem(R.id.menu_marcacao);

        // Each branch starts a new screen without calling finish(), so this list stays on the back
        // stack; returning true for any id, matched or not, marks the tapped item as selected.
        btmNavView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        Intent telaHome;

                        switch (item.getItemId()) {
                            case R.id.menu_home:
                                telaHome = new Intent(BuscaPalavraChaveActivity.this,
                                        LivrosActivity.class);
                                startActivity(telaHome);
                                break;

                            case R.id.menu_nvt:
                                telaHome = new Intent(BuscaPalavraChaveActivity.this,
                                        NVTActivity.class);
                                startActivity(telaHome);
                                break;
                            case R.id.menu_mc:
                                telaHome = new Intent(BuscaPalavraChaveActivity.this,
                                        MCActivity.class);
                                startActivity(telaHome);
                                break;

                            case R.id.menu_lvirtual:
                                telaHome = new Intent(BuscaPalavraChaveActivity.this,
                                        LojaVirtualActivity.class);
                                startActivity(telaHome);
                                break;
                        }
                        return true;
                    }
                });
    }

    /**
     * The up arrow finishes this activity and returns true; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
