/*
 * Shows the saved bookmarks (Marcacao records) and opens the reading screen at the tapped verse.
 * Everything happens in onCreate in this order: action bar styling, loading through
 * DatabaseAccess, list wiring, then the bottom navigation. The adapter and the click listener
 * share the same dataModels list, so a row's position indexes straight into it. The bottom bar
 * hides the entry for this screen and starts a new activity for each other entry.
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

public class ListaMarcacaoActivity extends AppCompatActivity {

    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";
    private static String DBPATH =  "/Users/usuario/data/data/br.com.mundocristao.bblianvt/databases/";


    private GridView lista;
    private ArrayList<Marcacao> dataModels;
    ListView listView;
    private MarcacaoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_marcacao);
        ActionBarAtributos.atributos(this, R.color.fundo_generico, "MARCAÇÕES");
        Drawable bkgDrawable = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(bkgDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // Tints the back arrow with the generic background color; SRC_ATOP keeps the arrow's shape
        // and replaces its color.
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The load has to run between open and close. The list is then held in memory, so database
        // changes made later are not shown until this activity is created again.
        DatabaseAccess db = DatabaseAccess.getInstance(this);
        db.open();
        dataModels = db.loadMarcacoes();
        db.close();
        listView=(ListView)findViewById(R.id.listMarcacao);

        // With no bookmarks no adapter is set, so the list stays empty and its click listener
        // never fires.
        if(dataModels.size()> 0 ){
            adapter= new MarcacaoAdapter(dataModels,this);
            listView.setAdapter(adapter);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setSelected(true);
                // The bookmark's book name, book id, chapter, verse number and text are passed
                // under these extra keys, which the reading screen must read by the same names.
                Intent disciplina = new Intent(ListaMarcacaoActivity.this,LeituraActivity.class);
                disciplina.putExtra("nomeLivro", dataModels.get(position).nomeLivro);
                disciplina.putExtra("idLivro", dataModels.get(position).livroId);
                disciplina.putExtra("idCapitulo", dataModels.get(position).capitulo);
                disciplina.putExtra("numeroVersiculo", dataModels.get(position).versiculo);
                disciplina.putExtra("texto", dataModels.get(position).texto);
                startActivity(disciplina);
            }
        });

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        Drawable mBnvBackground = getResources().getDrawable(R.drawable.abertura76);
        // Removes the bookmarks entry, since this screen already shows them.
        navigation.getMenu().removeItem(R.id.menu_marcacao);
        navigation.setBackgroundDrawable(mBnvBackground);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener(){
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_nvt:
                        Intent intentNVT = new Intent(ListaMarcacaoActivity.this, NVTActivity.class);
                        startActivity(intentNVT);
                        return true;

                    case R.id.menu_mc:
                        Intent intentMC = new Intent(ListaMarcacaoActivity.this, MCActivity.class);
                        startActivity(intentMC);
                        return true;

                    case R.id.menu_home:
                        Intent intentHome = new Intent(ListaMarcacaoActivity.this, LivrosActivity.class);
                        startActivity(intentHome);
                        return true;


                    case R.id.menu_lvirtual:
                        Intent intentLoja = new Intent(ListaMarcacaoActivity.this, LojaVirtualActivity.class);
                        startActivity(intentLoja);
                        return true;
                }
                // Unmatched items also return true, so any tapped entry is shown as selected.
                return true;

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // No item is handled here; every selection, including the up arrow, goes to the base
        // class.
        return super.onOptionsItemSelected(item);
    }


}
