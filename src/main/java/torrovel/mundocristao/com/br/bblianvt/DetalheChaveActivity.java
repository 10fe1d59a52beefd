/*
 * Shows one verse whose details arrive as Intent extras: the testament, a "book chapter:verse"
 * heading, and the verse text run through Html.fromHtml. The read button sends the same values on
 * to LeituraActivity, with the book id, chapter and verse numbers turned into strings. The action
 * bar's up arrow closes the screen.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class DetalheChaveActivity extends AppCompatActivity {
    private TextView txtLivroCapituloVersiculo, txtTestamento, txtTexto;
    private ImageButton btnLer;
    private String nomeLivro;
    /**
     * Both start empty and keep that value when the Intent carries no extras.
     */
    String texto="",testamento="";
    /**
     * These are boxed, so they stay null until onCreate reads the extras.
     */
    private Integer capitulo,versiculo,idLivro;
    private ArrayList<ListaVersiculos> verso;
    private static String DBPATH = "/Users/usuario/data/data/br.com.mundocristao.bblianvt/databases/";
    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detalhe_chave);
    txtTestamento = (TextView) findViewById(R.id.txtTestamento);
    txtLivroCapituloVersiculo = (TextView) findViewById(R.id.txtLivroCapitVersiculo);
    txtTexto =  (TextView) findViewById(R.id.txtTexto);
    btnLer = (ImageButton) findViewById(R.id.btnLer);

    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/brandon_bld.otf" );                 //Estilo da fonte
    txtTestamento.setTypeface(font);
    txtLivroCapituloVersiculo.setTypeface(font);
    txtTexto.setTypeface(font);
    txtTestamento.setTextSize(20);
    txtLivroCapituloVersiculo.setTextSize(20);
    txtTexto.setTextSize(15);

    Bundle parametros = getIntent().getExtras();
    //recebe os parâmetros
    if (parametros!=null) {
        nomeLivro = parametros.getString("nomeLivro");
        // getInt returns 0 for a key that is missing from a bundle that does exist, so a caller
        // that leaves out idLivro, capitulo or versiculo gets 0 here.
        idLivro = parametros.getInt("idLivro");
        capitulo = parametros.getInt("capitulo");
        versiculo = parametros.getInt("versiculo");
        texto = parametros.getString("texto");
        testamento = parametros.getString("testamento");

        txtTestamento.setText(testamento);
        // texto is handled as HTML markup inside the wrapping div, so any tags in the stored verse
        // are interpreted rather than shown as text.
        txtTexto.setText(Html.fromHtml("<div align='justify'>" +texto+"</div>"));
        // For example, nomeLivro "João", capitulo 3 and versiculo 16 produce the heading "João
        // 3:16".
        txtLivroCapituloVersiculo.setText(nomeLivro+" "+capitulo+":"+versiculo);


    }

    ActionBarAtributos.atributos(this,R.color.fundo_generico,"DETALHE DO VERSÍCULO");

    Drawable myDrawable = getResources().getDrawable(R.drawable.aberturasemnvt);
    getSupportActionBar().setBackgroundDrawable(myDrawable);

    //mostra e define a seta do botão
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
    // SRC_ATOP paints the back arrow's visible pixels with the fundo_generico color and keeps the
    // arrow's shape.
    upArrow.setColorFilter( getResources().getColor( R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP );
    getSupportActionBar().setHomeAsUpIndicator(upArrow);

    btnLer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent_secundaria = new Intent(DetalheChaveActivity.this,LeituraActivity.class);
            intent_secundaria.putExtra("nomeLivro", nomeLivro);
            // These extras are sent as strings, the same type HomeActivity uses for the keys
            // idLivro, idCapitulo and numeroVersiculo.
            intent_secundaria.putExtra("idLivro", String.valueOf(idLivro));
            intent_secundaria.putExtra("idCapitulo", String.valueOf(capitulo));
            intent_secundaria.putExtra("numeroVersiculo", String.valueOf(versiculo));
            intent_secundaria.putExtra("texto", texto);
            intent_secundaria.putExtra("testamento", testamento);
            startActivity(intent_secundaria);
        }
    });

}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Botão ActionBar
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish returns to whichever screen started this one, not to a fixed parent
                // screen.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
