/*
 * Shows the chapters of one book as a grid. onCreate reads the book name and a string book id from
 * the extras, asks DatabaseAccess for that book's chapters and hands them to ImagemAdapter
 * together with a one-image frame array. A tap turns the cell's item id into a chapter number and
 * opens VersiculosActivity with the book name, the numeric id and the chapter.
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

import java.util.List;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class CapitulosActivity extends AppCompatActivity {

    private GridView gridCapitulos;
    /**
     * One frame image, passed with the chapter list to ImagemAdapter.
     */
    private int[] imagem = {
            R.drawable.framenovo100    };

    String nomeLivro;
    int idLivro;
    int numeroCapitulo;

    private static String DBPATH = "/Users/devuser/data/data/br.com.mundocristao.bblianvt/databases/";
    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitulos);

        ActionBarAtributos.atributos(this, R.color.fundo_generico, "CAPÍTULOS");
        Drawable drawable = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(drawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        gridCapitulos = (GridView) findViewById(R.id.gridViewId);

        // Keeps the press selector drawn behind each cell's content rather than over it.
        gridCapitulos.setDrawSelectorOnTop(false);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nomeLivro = extras.getString("nomeLivro");
            // idLivro arrives as a string and is parsed here, so non-numeric text throws
            // NumberFormatException; it is forwarded as an int when a cell is tapped, so the same
            // key carries different types into and out of this screen.
            idLivro = Integer.valueOf(extras.getString("idLivro"));

            DatabaseAccess dbAccess = DatabaseAccess.getInstance(CapitulosActivity.this);
            // Opened only for the one chapter query and closed before the grid is filled.
            dbAccess.open();
            List<String> capitulos = dbAccess.getCapitulos(idLivro);
            dbAccess.close();

            gridCapitulos.setAdapter(new ImagemAdapter(
                    this, imagem, capitulos));
        }

        gridCapitulos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent telaDetalhe;

                // Chapter numbers are the cell's item id plus one, so an item id of 0 gives
                // chapter 1 and an id of 4 gives chapter 5.
                numeroCapitulo = (int) gridCapitulos.getItemIdAtPosition(position) + 1;

                telaDetalhe = new Intent(CapitulosActivity.this, VersiculosActivity.class);
                telaDetalhe.putExtra("nomeLivro", nomeLivro);
                telaDetalhe.putExtra("idLivro", idLivro);
                telaDetalhe.putExtra("numeroCapitulo", numeroCapitulo);
                startActivity(telaDetalhe);
            }
        });

    }

    /**
     * The up arrow closes this grid and returns to the previous screen; other items use the
     * default handling.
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
