/*
 * Shows a grid of verse numbers for one chapter and opens the reading screen for the verse that is
 * tapped. onCreate reads the book name, book id and chapter from the Intent extras. It asks the
 * DatabaseAccess singleton for the chapter's verse numbers and hands them, with a single frame
 * image, to ImagemAdapter. Each tap turns the item id into a verse number, loads that verse's text
 * and testament, and sends everything to LeituraActivity as string extras. The database is opened
 * just before each query and closed right after it.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class VersiculosActivity extends AppCompatActivity {

    /**
     * Singleton obtained in onCreate and reused by the click listener. It is opened and closed
     * around each query.
     */
    DatabaseAccess databaseAccess;
    private static String DBPATH = "/Users/usuario/data/data/br.com.mundocristao.bblianvt/databases/";
    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";
    /**
     * Filled from the Intent in onCreate and read again by the click listener. If no extras
     * arrive, these ids stay 0.
     */
    int idLivro, idCapitulo, numeroVersiculo;
    String nomeLivro, texto, testamento;

    /**
     * Holds the rows from the latest verse query and is replaced on every tap.
     */
    ArrayList<ListaVersiculos> versiculo = new ArrayList<>();


    /**
     * The one background image ImagemAdapter receives for the cells.
     */
    private int[] imagem = {
           R.drawable.frame
    };

    private GridView gridVersiculos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versiculos);

        //atributos da action bar
        ActionBarAtributos.atributos(VersiculosActivity.this, R.color.fundo_generico, "VERSÍCULOS");

        //configurando acesso ao bd
        databaseAccess = DatabaseAccess.getInstance(this);

        final Drawable ABLogoPortrait = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(ABLogoPortrait);


        /*Configura os aspectos gráficos da ActionBar*/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the standard back arrow with the generic background colour. SRC_ATOP keeps the
        // arrow's shape and replaces its colour.
        Drawable drawable = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        drawable.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        gridVersiculos = (GridView) findViewById(R.id.gridViewId);
        gridVersiculos.setDrawSelectorOnTop(false);

        Bundle extra = getIntent().getExtras();
        // Without extras the grid gets no adapter, so it shows no cells to tap.
        if (extra != null) {

            List<String> numerosVersiculos;

            //lendo dados passados na Intent
            nomeLivro=extra.getString("nomeLivro").toString();
            // The chapter number arrives under the key "numeroCapitulo" and is used as idCapitulo
            // in every query.
            idLivro = extra.getInt("idLivro");
            idCapitulo = extra.getInt("numeroCapitulo");

            //configurando grid view
            databaseAccess.open();
            // The verse numbers become the cell labels handed to ImagemAdapter.
            numerosVersiculos = databaseAccess.getNumerosVersiculos(idLivro, idCapitulo);
            databaseAccess.close();
            gridVersiculos.setAdapter(new ImagemAdapter(VersiculosActivity.this, imagem, numerosVersiculos));
        }

        gridVersiculos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The verse number is the adapter's item id plus one. For example, an item id of 4
                // yields verse 5.
                numeroVersiculo = (int) (gridVersiculos.getItemIdAtPosition(position) + 1);

                //carregando o texto do versiculo
                databaseAccess.open();
                versiculo = databaseAccess.loadVersiculoPorLivroCapituloVersoDetalhe(idLivro, idCapitulo, numeroVersiculo);
                databaseAccess.close();
                // Only the first returned row is used. An empty result makes get(0) throw
                // IndexOutOfBoundsException.
                texto = versiculo.get(0).texto;
                testamento = versiculo.get(0).textamento;

                Intent intent = new Intent(VersiculosActivity.this, LeituraActivity.class);
                intent.putExtra("nomeLivro", nomeLivro);
                // The ids and the verse number are sent as strings, so LeituraActivity has to read
                // them with getString rather than getInt.
                intent.putExtra("idLivro", String.valueOf(idLivro));
                intent.putExtra("idCapitulo", String.valueOf(idCapitulo));
                intent.putExtra("numeroVersiculo", String.valueOf(numeroVersiculo));
                intent.putExtra("texto", texto);
                intent.putExtra("testamento", testamento);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar up arrow simply finishes this screen, returning to whichever screen
        // started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
