/*
 * Builds the home screen. It chooses and shows the verse of the day, lists that verse with the
 * bookmarked verses, and wires up search and navigation. In onCreate, DatabaseAccess gives the row
 * already dated today. If there is none, it takes a row with a null date and stamps it with
 * today's date. If no such row is left, it resets the table and tries once more. The full verse
 * fills txtVersiculoDia and, followed by the bookmarks, feeds a NotificacaoAdapter. The word
 * button, the round key button and the Enter key each build a LIKE fragment and open
 * BuscaPalavraChaveActivity. After the first show, onResume recreates the activity.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import teste.claudio.com.biblioteca.ActionBarAtributos;
import teste.claudio.com.biblioteca.BordaArredondada;

public class HomeActivity extends AppCompatActivity {

    private Button botaoBuscaLivro, botaoBuscaPalavra;
    private CircleImageView botaoBuscaChave;
    private ImageView imgViewFace,imgViewTwitter;
    private TextView txtVersiculoDia;
    private EditText txtChave;

    public String nomeFonte = "fonts/brandon_bld.otf";
    private Context context;
    private DatabaseOpenHelper db;
    private String  titulo,livro_r,livroT, ano,dia,mes;
    private String nome, capitulo, verso,livroId_r, data_r;
    private String capitulo_r, versiculo_r;
    private String dataDia, campoDigitado, sqlparcial, palavraSomente, versiculoDoDiaEscolhido;
    private List<ListaVersiculos> lista;
    private ListView listaNotificacoes;
    /**
     * versiculo_marcacao starts as an empty list so the size check after the database block still
     * works if an exception comes before loadMarcacoesHome.
     */
    private ArrayList<ListaVersiculos> versiculo_existente, versiculo_marcacao = new ArrayList<ListaVersiculos>(),versoFinal, verso_aleatorio;
    public int tamanhoFonte = 16;
    /**
     * A one-element icon array, handed to NotificacaoAdapter with the verse list.
     */
    private int imagem[] = { R.drawable.ic_app};

    /**
     * onCreate sets this to false and the first onResume sets it to true. Every later onResume
     * calls recreate, which runs onCreate again, so the verse of the day and the bookmarks reload
     * after the user returns from another screen.
     */
    private Boolean loaded;

    static {
        // A static initializer runs once, when the class loads, before any instance exists. It
        // lets compat widgets load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loaded = false;
            ActionBarAtributos.atributos(this, R.color.fundo_generico, "NVT");

            Drawable myDrawable = getResources().getDrawable(R.drawable.aberturasemnvt);
            getSupportActionBar().setBackgroundDrawable(myDrawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            botaoBuscaLivro = (Button) findViewById(R.id.btnBuscaLivroId);
            botaoBuscaPalavra = (Button) findViewById(R.id.btnBuscaPalavraChaveId);
            txtVersiculoDia = (TextView) findViewById(R.id.textoVersiculoDiaId);

            txtChave = (EditText) findViewById(R.id.TextoChaveId);

            botaoBuscaChave = (CircleImageView) findViewById(R.id.btnPesquisaChaveId);

            listaNotificacoes = (ListView) findViewById(R.id.listaNotificacoes);

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/brandon_bld.otf" );                 //Estilo da fonte
            botaoBuscaLivro.setTypeface(font);
            botaoBuscaPalavra.setTypeface(font);
            txtChave.setTypeface(font);
            txtVersiculoDia.setTypeface(font);

        // A rounded fill in fundo_cinza with corner radius 40 for the search field.
        txtChave.setBackground(BordaArredondada.Borda_arrendondada(this, R.color.fundo_cinza, 40/*Tamanho do arrendondamento*/));


        try {
            // dataDia is both the key used to find today's verse and the value stamped on a newly
            // chosen row.
            dataDia = TratamentoDatas.trazerdataDia();
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
            databaseAccess.open();

            versiculo_existente = databaseAccess.Verificar_versiculo_dia(dataDia);


            // An empty result means no verse is dated today yet, so one has to be picked from the
            // rows that have a null date.
            if ( versiculo_existente.size() == 0) {

                verso_aleatorio = databaseAccess.Buscar_versiculo_dia_data_nula();

                if (verso_aleatorio.size() > 0 ) {

                    // Stamping today's date on the chosen row means later launches on the same day
                    // take the else branch below and show the same verse.
                    databaseAccess.atualizarVersiculoDoDia(dataDia, verso_aleatorio);

                    livro_r = verso_aleatorio.get(0).livro;

                    capitulo_r = verso_aleatorio.get(0).capitulo;

                    versiculo_r = verso_aleatorio.get(0).versiculo;

                    // Only the book, chapter and verse keys of the chosen row are used.
                    // loadVersiculoDodia returns the full verse, with book name, text and book id.
                    versoFinal = databaseAccess.loadVersiculoDodia(livro_r, capitulo_r, versiculo_r);
                    // Replacing the list puts the full verse of the day first in the list the
                    // adapter gets.
                    versiculo_existente = versoFinal;
                    if (versoFinal.size() > 0) {

                        livroT = versoFinal.get(0).nomeLivro;
                        // For example, nomeLivro "Salmos", capitulo "23" and versiculo "1" give
                        // the title "Salmos 23:1".
                        titulo = versoFinal.get(0).nomeLivro+" "+versoFinal.get(0).capitulo+":"+versoFinal.get(0).versiculo;
                        nome = versoFinal.get(0).nomeLivro;
                        capitulo = versoFinal.get(0).capitulo;
                        verso = versoFinal.get(0).versiculo;
                        livroId_r = versoFinal.get(0).livroId;
                        // Each <br><br> pair leaves a blank line, so the view shows the header,
                        // then the text, then the reference, each in its own block.
                        txtVersiculoDia.setText(Html.fromHtml("VERSÍCULO DO DIA<br><br>" + versoFinal.get(0).texto +"<br><br>"+ titulo));

                    }

                } else {
                    // todos os versículos já foram usados: reinicia a tabela e busca de novo
                    databaseAccess.atualizarTabelaVersiculoDoDia();
                    // If this second lookup is also empty, nothing is stamped or shown, and
                    // versiculo_existente stays the empty list, so only bookmarks can reach the
                    // list.
                    verso_aleatorio = databaseAccess.Buscar_versiculo_dia_data_nula();

                    if (verso_aleatorio.size() > 0 ) {

                        databaseAccess.atualizarVersiculoDoDia(dataDia, verso_aleatorio);

                        livro_r = verso_aleatorio.get(0).livro;

                        capitulo_r = verso_aleatorio.get(0).capitulo;

                        versiculo_r = verso_aleatorio.get(0).versiculo;

                        versoFinal = databaseAccess.loadVersiculoDodia(livro_r, capitulo_r, versiculo_r);
                        versiculo_existente = versoFinal;

                        if (versoFinal.size() > 0) {

                            livroT = versoFinal.get(0).nomeLivro;
                            titulo = versoFinal.get(0).nomeLivro + " " + versoFinal.get(0).capitulo + ":" + versoFinal.get(0).versiculo;
                            nome = versoFinal.get(0).nomeLivro;

                            capitulo = versoFinal.get(0).capitulo;
                            verso = versoFinal.get(0).versiculo;
                            livroId_r = versoFinal.get(0).livroId;
                            txtVersiculoDia.setText(Html.fromHtml("VERSÍCULO DO DIA<br><br>" + versoFinal.get(0).texto + "<br><br>" + titulo));


                        }


                    }
                }

            }else{


                // Today's row already exists, so it is resolved the same way. Here versoFinal has
                // no size check, so an empty result makes get(0) throw IndexOutOfBoundsException,
                // the catch below takes it, and the fields after it are not set.
                livro_r = versiculo_existente.get(0).livro;
                capitulo_r = versiculo_existente.get(0).capitulo;
                versiculo_r = versiculo_existente.get(0).versiculo;
                versoFinal = databaseAccess.loadVersiculoDodia(livro_r,capitulo_r,versiculo_r);
                versiculo_existente = versoFinal;

                titulo = versoFinal.get(0).nomeLivro + " " + versoFinal.get(0).capitulo + ":" + versoFinal.get(0).versiculo;
                livroT = versoFinal.get(0).nomeLivro;
                nome = versoFinal.get(0).nomeLivro;

                capitulo = versoFinal.get(0).capitulo;
                verso = versoFinal.get(0).versiculo;
                livroId_r = versoFinal.get(0).livroId;
                txtVersiculoDia.setText(Html.fromHtml("VERSÍCULO DO DIA<br><br>" + versoFinal.get(0).texto + "<br><br>" + titulo));


            }

            // Bookmarks are loaded after the verse of the day so they come after it when appended
            // below.
            versiculo_marcacao = databaseAccess.loadMarcacoesHome();
            databaseAccess.close();

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        if (versiculo_marcacao.size()>0) {
            // addAll appends, so the verse of the day stays at index 0 and the bookmarks follow in
            // the order loadMarcacoesHome returned them.
            versiculo_existente.addAll(versiculo_marcacao);
        }

        try {
            if (versiculo_existente.size() > 0) {
                // The text of the day is passed apart from the list. If versoFinal was never
                // filled or is empty, this line throws, the catch takes it, and the list gets no
                // adapter.
                NotificacaoAdapter adapter = new NotificacaoAdapter(this, versiculo_existente, imagem,nomeFonte,tamanhoFonte,versoFinal.get(0).texto);
                listaNotificacoes.setAdapter(adapter);

            }
         } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();

        }

        botaoBuscaPalavra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Montar a Chave matriz que será passada

                campoDigitado = txtChave.getText().toString();


                // Only the empty string and a single space are rejected; two spaces or other
                // whitespace go through to the search.
                if (campoDigitado.equals(null) || campoDigitado.equals(" ") || campoDigitado.equals("")) {

                    Toast.makeText(HomeActivity.this, "Entre com a palavra desejada!", Toast.LENGTH_LONG).show();

                } else {
                    // Each single quote is doubled so it stays inside the SQL string literal. For
                    // example, d'ouro becomes AND BI.TEXT LIKE '%d''ouro%'; and is sent as the
                    // extra sqlquery.
                    sqlparcial = "AND BI.TEXT LIKE '%" + campoDigitado.replace("'", "''") + "%';";
                    palavraSomente = campoDigitado;

                    Intent intent = new Intent(HomeActivity.this,BuscaPalavraChaveActivity.class);
//inserindo os paramentros necessários para
                    intent.putExtra("sqlquery", sqlparcial);
                    // The word as typed, with no escaping, goes in its own extra, separate from
                    // the SQL fragment.
                    intent.putExtra("palavra", palavraSomente);

                    startActivity(intent);
                }
            }
        });

        // Keeps the soft keyboard hidden when the screen opens, even if txtChave takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        botaoBuscaLivro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_secundaria = new Intent(HomeActivity.this, LivrosActivity.class);
                startActivity(intent_secundaria);
            }
        });

        txtVersiculoDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses versoFinal, so the tap does nothing when the row found for the day resolved
                // to no verse. No "testamento" extra is sent from here.
                if (versoFinal.size() == 0) { return; }
                versiculoDoDiaEscolhido = versoFinal.get(0).texto;
                Intent intent_secundaria = new Intent(HomeActivity.this, LeituraActivity.class);
                intent_secundaria.putExtra("nomeLivro", nome);
                // idLivro, idCapitulo and numeroVersiculo are strings taken from the loaded row,
                // the same extra types DetalheChaveActivity sends to LeituraActivity.
                intent_secundaria.putExtra("idLivro", livroId_r);
                intent_secundaria.putExtra("idCapitulo", capitulo);
                intent_secundaria.putExtra("numeroVersiculo", verso);
                intent_secundaria.putExtra("texto", versiculoDoDiaEscolhido);
                startActivity(intent_secundaria);
            }
        });

        botaoBuscaChave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Montar a Chave matriz que será passada

                campoDigitado = txtChave.getText().toString();


                if (campoDigitado.equals(null) || campoDigitado.equals(" ") || campoDigitado.equals("")) {
                    Toast.makeText(HomeActivity.this, "Entre com a palavra desejada!", Toast.LENGTH_LONG).show();

                } else {
                    // Same check and fragment as the word button, so both controls start the same
                    // search.
                    sqlparcial = "AND BI.TEXT LIKE '%" + campoDigitado.replace("'", "''") + "%';";
                    palavraSomente = campoDigitado;

                    Intent intent = new Intent(HomeActivity.this,BuscaPalavraChaveActivity.class);
//inserindo os paramentros necessários para
                    intent.putExtra("sqlquery", sqlparcial);
                    intent.putExtra("palavra", palavraSomente);

                    startActivity(intent);
                }
            }
        });

        txtChave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                campoDigitado = txtChave.getText().toString();
                // The listener gets both the down and up events of a key. Acting only on
                // ACTION_DOWN of Enter means one press starts one search, and returning true
                // consumes that event so the EditText does not also handle it.
                if ( event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER ) {
                    if (campoDigitado.equals(null) || campoDigitado.equals(" ") || campoDigitado.equals("")) {
                        Toast.makeText(HomeActivity.this, "Entre com a palavra desejada!", Toast.LENGTH_LONG).show();

                    }else {

                        //Montar a Chave matriz que será passada
                        sqlparcial = "AND BI.TEXT LIKE '%" + txtChave.getText().toString().replace("'", "''") + "%'";
                        // Unlike the two buttons, the fragment built just above ends without a
                        // semicolon after the closing quote.
                        palavraSomente = txtChave.getText().toString();
                        Intent intent = new Intent(HomeActivity.this,BuscaPalavraChaveActivity.class);
                        //inserindo os paramentros necessários para
                        intent.putExtra("sqlquery", sqlparcial);
                        intent.putExtra("palavra", palavraSomente);

                        startActivity(intent);
                    }
                    return true;
                }
                // Any other key, and the Enter key-up, return false, so the EditText handles
                // typing as usual.
                return false;
            }
        });
//Função para chamar os itens do menu inferior
        BottomNavigationView navigation = (BottomNavigationView)
                findViewById(R.id.navigation);

        navigation.setBackgroundDrawable(getResources().getDrawable(R.drawable.abertura76));
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_home:
                                // menu_home starts a new HomeActivity on top of this one, which
                                // runs the whole verse lookup again.
                                Intent menu1 = new Intent(HomeActivity.this, HomeActivity.class);

                                startActivity(menu1);

                                return true;
                            case R.id.menu_nvt:

                                Intent menu2 = new Intent(HomeActivity.this, NVTActivity.class);

                                startActivity(menu2);

                                return true;
                            case R.id.menu_lvirtual:
                                Intent menu3 = new Intent(HomeActivity.this, LojaVirtualActivity.class);

                                startActivity(menu3);

                                return true;
                            case R.id.menu_mc:
                                Intent menu4 = new Intent(HomeActivity.this, MCActivity.class);

                                startActivity(menu4);

                                return true;
                            case R.id.menu_marcacao:
                                Intent menu6 = new Intent(HomeActivity.this, ListaMarcacaoActivity.class);

                                startActivity(menu6);

                                return true;
                        }
                        // Items not matched above also return true, so they are shown as selected
                        // even though nothing starts.
                        return true;
                    }
                });

    }

    public void esconderTeclado(Activity activity) {
        // Hides the soft keyboard for the view that has focus in the given activity.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Builds a fill in fundo_cinza with corner radius 40, the same values onCreate passes to
     * BordaArredondada for the search field.
     */
    public GradientDrawable Borda_arrendondada() {
        //Cria a borda arrendondada do Editbox
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(40);
        gd.setColor(getResources().getColor( R.color.fundo_cinza));
        return gd;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
        } else {
            // recreate runs onCreate again, which repeats the verse-of-the-day lookup and rebuilds
            // the list and listeners.
            recreate();
        }
    }
}
