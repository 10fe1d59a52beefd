/*
 * Screen where the reader names a mark for a set of selected verses and saves it. onCreate reads
 * the book, chapter, verse numbers and HTML text from the intent extras and shows them. The
 * confirm button writes one database row per verse, posts a notification with a compact reference
 * and closes the screen. Font name and size come from the shared preferences file and are applied
 * in preferencias, both at creation and on every resume. A bottom navigation bar and the action
 * bar lead to the other main screens.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MarcacaoActivity extends AppCompatActivity  {
    /**
     * Name of the SharedPreferences file from which preferencias reads TAMANHO_FONTE and
     * NOME_FONTE.
     */
    private static final String ARQUIVO_PREFERENCIAS = "ArquivoPreferencias";
    private TextView txtLeitura;
    private EditText txtTitulo;

    int idCapitulo1;
    int numeroVersiculo;
    int idLivro1;
    String nomeLivro;
    private Button btnCancelar, btnMarcar;
    private String titulo;
    /**
     * Verse numbers as strings, in the order received. The confirm handler expects this list to be
     * non-null and parses each entry with Integer.valueOf.
     */
    ArrayList<String> numeroVersiculosMarcados;
    String textoCompleto;

    public String nomeFonte = "fonts/brandon_bld.otf";
    /**
     * Text size for the reading view. It is overwritten from TAMANHO_FONTE when that key is
     * stored, and onCreate uses 17 instead when the stored value is 0.
     */
    public int tamanhoFonte = 17;

    DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marcacao);
        databaseAccess = DatabaseAccess.getInstance(this);

        Drawable myDrawable = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        // Tints the standard back arrow with the fundo_generico color before it is set as the up
        // indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        txtTitulo = (EditText) findViewById(R.id.TextoMarcacao);
        txtLeitura = (TextView) findViewById(R.id.txtLeitura);
        btnCancelar = (Button) findViewById(R.id.btnCancelar);
        btnMarcar = (Button) findViewById(R.id.btnMarcacaoOK);

        databaseAccess.open();
        // Runs before the extras are read, so the fixed typeface and size set below replace the
        // stored ones until onResume calls preferencias again.
        preferencias();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nomeLivro = extras.getString("nomeLivro");
            // idLivro arrives as a String and is parsed here, while idCapitulo arrives as an int.
            idLivro1 = Integer.valueOf(extras.getString("idLivro"));
            idCapitulo1 = extras.getInt("idCapitulo");
            numeroVersiculosMarcados = extras.getStringArrayList("numeroVersiculo");
            textoCompleto = extras.getString("texto") + "<br>";

            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "WHITE" + "\">" + "MARCAR VERSÍCULOS" + "</font>"));
            txtTitulo.setText("");
            txtLeitura.setText(Html.fromHtml("<div align='justify'>" + textoCompleto + "</div>"));

            Typeface tf = Typeface.createFromAsset(getAssets(),
                    "fonts/brandon_bld.otf");
            txtLeitura.setTypeface(tf);

            if (tamanhoFonte == 0) {
                txtLeitura.setTextSize(17);
            } else {
                txtLeitura.setTextSize(tamanhoFonte);

            }
        }
        databaseAccess.close();

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnMarcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only title is rejected with an inline error, and nothing
                // is saved.
                if (txtTitulo.getText().toString().trim().equals("")) {
                    txtTitulo.setError(getString(R.string.erromarcacao));
                } else {
                    databaseAccess.open();
                    titulo = txtTitulo.getText().toString();

                    String limpar ="";
                    int ultimo=0;
                    int verPrimeiro=0;
                    // With an empty list ultimo is -1, so no row is inserted, limpar stays empty
                    // and verPrimeiro stays 0.
                    ultimo=numeroVersiculosMarcados.size()-1;

                    // Each selected verse gets its own row with the same title, book and chapter.
                    // limpar takes the first number and, when there are at least two entries,
                    // appends a dash and the last one. For 3, 4, 7 it ends as 3-7, and for a
                    // single 5 it stays 5; middle entries never appear in it.
                    for (int i=0; i<=ultimo; i++) {
                        verPrimeiro=Integer.valueOf(numeroVersiculosMarcados.get(i));
                        databaseAccess.inserirMarcacao(titulo, nomeLivro, idLivro1, idCapitulo1, verPrimeiro);
                        // monta a referência (primeiro-último versículo) usada na notificação abaixo
                        if(i==0) {
                            limpar = numeroVersiculosMarcados.get(i);
                        }
                        if((i>0)&&(i==ultimo)){
                            limpar=limpar+"-"+numeroVersiculosMarcados.get(i);
                        }
                    }

                    databaseAccess.close();

                    // For book João, chapter 3 and verses 16, 17, 18 this gives "João 3:16-18".
                    String referencia=nomeLivro+" "+idCapitulo1+":"+limpar;

                    // At this point verPrimeiro holds the last parsed verse, so the notification
                    // points to the final selected verse.
                    CriarNotificacaoSimples(titulo, referencia, nomeLivro, idLivro1, idCapitulo1, verPrimeiro);

                    Toast.makeText(getApplicationContext(), "Versículo marcado!", Toast.LENGTH_SHORT).show();

                    finish();
                }
            }
        });

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

        navigation.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.abertura76));
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Intent intent;
                        // Each known item opens its screen without finishing this one. Unknown
                        // items are also reported as handled.
                        switch (item.getItemId()) {
                            case R.id.menu_home:
                                intent = new Intent(
                                        MarcacaoActivity.this,
                                        LivrosActivity.class);
                                startActivity(intent);
                                return true;
                            case R.id.menu_nvt:
                                intent = new Intent(MarcacaoActivity.this,
                                        NVTActivity.class);
                                startActivity(intent);
                                return true;
                            case R.id.menu_mc:
                                intent = new Intent(
                                        MarcacaoActivity.this,
                                        MCActivity.class);
                                startActivity(intent);
                                return true;
                            case R.id.menu_marcacao:
                                intent = new Intent(
                                        MarcacaoActivity.this,
                                        ListaMarcacaoActivity.class);
                                startActivity(intent);
                                return true;
                            case R.id.menu_lvirtual:
                                intent = new Intent(
                                        MarcacaoActivity.this,
                                        LojaVirtualActivity.class);
                                startActivity(intent);
                                return true;
                        }

                        return true;
                    }

                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen and returns to whatever started it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_config) {
            Intent intent = new Intent(MarcacaoActivity.this,
                    ConfiguracoesActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the stored font settings to both the reading text and the title field. The stored
     * name maps to an asset: cochin becomes fonts/cochin.ttc, and any other name except
     * Roboto-Regular becomes fonts/<name>.otf.
     */
    public void preferencias() {
        SharedPreferences arquivoPreferencias = getSharedPreferences(
                ARQUIVO_PREFERENCIAS, 0);
        if (arquivoPreferencias.contains("TAMANHO_FONTE")) {
            txtLeitura.setTextSize(arquivoPreferencias.getInt("TAMANHO_FONTE", 0));
            txtTitulo.setTextSize(arquivoPreferencias.getInt("TAMANHO_FONTE", 0));
            tamanhoFonte = arquivoPreferencias.getInt("TAMANHO_FONTE", 0);
        }
        String nomeFonte2 = arquivoPreferencias.getString("NOME_FONTE", null);
        try {
            if (arquivoPreferencias.contains("NOME_FONTE")) {

                if (!nomeFonte2.equalsIgnoreCase("Roboto-Regular")) {
                    if (nomeFonte2.equalsIgnoreCase("cochin")) {
                        nomeFonte2 = "fonts/cochin.ttc";
                        nomeFonte = "fonts/cochin.ttc";
                    } else {
                        nomeFonte2 = "fonts/" + nomeFonte2 + ".otf";
                        nomeFonte = nomeFonte2;
                    }
                }

                // Roboto-Regular skips the mapping above. In that case the reading text uses the
                // system sans-serif face, and only the title loads fonts/Roboto-Regular.ttf.
                if (!nomeFonte2.equalsIgnoreCase("Roboto-Regular")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(),
                            nomeFonte2);
                    txtLeitura.setTypeface(tf);
                    txtTitulo.setTypeface(tf);

                } else {
                    String fonte = "fonts/"+nomeFonte2+".ttf";
                    Typeface tf = Typeface.createFromAsset(getAssets(),
                            fonte);
                    txtLeitura.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    txtTitulo.setTypeface(tf);
                }
            }
        } catch (Exception e) {
            // If loading an asset fails, the views keep their current typefaces and nomeFonte
            // falls back to the cochin path.
            nomeFonte = "fonts/cochin.ttc";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so the stored font and size replace the defaults onCreate set.
        // Changes made in the settings screen also show when the user returns here.
        preferencias();
    }

    /**
     * Forwards to NotificacoesUtils, passing this activity as the context and a fixed argument of
     * 2.
     */
    public void CriarNotificacaoSimples(String titulo, String texto, String nomeLivro, Integer idLivro, Integer idCapitulo, Integer idVersiculo) {
        NotificacoesUtils.criarNotificacaoSimples(this, titulo, texto, 2, nomeLivro, idLivro, idCapitulo, idVersiculo);
    }
}
