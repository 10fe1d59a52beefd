/*
 * Shows the list of Bible books loaded from the database, filters it as the user types in the
 * SearchView, and opens CapitulosActivity for the tapped book. The static dataModels list is
 * shared with LivrosAdapter: the adapter rewrites it on each filter and the item click reads it by
 * position, so both see the same rows. The options menu can show today's verse or the first marked
 * verse in a dialog (MostrarVersiculoDiaMarcado, then DialogoVersiculoMarcacao), open help, or
 * open a keyword dialog that builds an SQL LIKE fragment for BuscaPalavraChaveActivity. The bottom
 * bar switches screens, and preferencias() loads the font and night-mode settings that the dialogs
 * use.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import teste.claudio.com.biblioteca.ActionBarAtributos;
import teste.claudio.com.biblioteca.BordaArredondada;

public class LivrosActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private ListView listaLivros;
    private LivrosAdapter adapter;
    /**
     * Static so LivrosAdapter can read it and replace its contents when filtering; after a filter
     * it holds only the matching books, in the order the list shows them.
     */
    static ArrayList<Livros> dataModels; //Array recebendo a lista de livros
    private SearchView editsearch; // Campo de pesquisa de nome
    private ArrayAdapter<String> itensAdaptador;
    private String dataDia;
    private ArrayList<ListaVersiculos> versiculo_marcacao;
    private String capitulo; //Recebe o capitulo no weeview
    private List<ListaVersiculos> lista;
    private String sqlparcial;
    private String versiculoDoDiaEscolhido;
    private ArrayList<String> itens;
    private String palavraSomente;
    private ArrayList<ListaVersiculos> versiculo_existente;
    private ArrayList<ListaVersiculos> verso_aleatorio;
    private ArrayList<Integer> ids;
    private ArrayList<ListaVersiculos> versoFinal;
    private String livro_r; //id do livro no weeviw
    private String capitulo_r; //id do capitulo no weeview
    private String versiculo_r; //id do versiculo no weeview
    private String livroId_r; //id do livro no weeview
    private String m_Text = "";
    private SQLiteDatabase db;
    private static final String ARQUIVO_PREFERENCIAS = "ArquivoPreferencias";
    /**
     * Night-mode flag filled by preferencias(); it takes modo_noturno_default when the preference
     * was never saved.
     */
    private String modo_noturno = "";
    private String modo_noturno_default = "NAO";
    /**
     * Asset path of the typeface used for the list and the dialogs; preferencias() may replace it
     * with the saved font.
     */
    private String nomeFonte = "fonts/brandon_med.otf";
    /**
     * Font size written into the dialog HTML; replaced by the saved TAMANHO_FONTE when that key
     * exists.
     */
    private int tamanhoFonte = 20;
    private String nome; // recebe o nome dosmenu dia e Marcaçao
    private String ano;
    private String dia;
    private String data_r;
    private String mes;
    private String testamento_escolhido;
    private String titulo;
    private String verso;
    private String livroT;
    private String campoDigitado;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livros);



        // The fundo_generico colour given here also tints the back arrow set up below.
        ActionBarAtributos.atributos(this, R.color.fundo_generico, "LIVROS");

        Drawable draw = this.getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(draw);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        // Keeps the keyboard closed when the screen opens, even though the SearchView can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final Drawable upArrow = ContextCompat.getDrawable(LivrosActivity.this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        listaLivros = (ListView) findViewById(R.id.listViewLivrosId);

        // Loads the full book list once; the adapter's constructor copies dataModels as its
        // unfiltered snapshot, so dataModels must be set before the adapter is built.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        dataModels = databaseAccess.getQuotes();
        databaseAccess.close();

        // With an empty result no adapter is created and the list stays blank.
        if (dataModels.size() > 0) {
            // 17 is the row text size in sp and does not depend on tamanhoFonte.
            adapter = new LivrosAdapter(LivrosActivity.this, dataModels, nomeFonte, 17);
            listaLivros.setAdapter(adapter);
        }

        editsearch = (SearchView) findViewById(R.id.search);

        editsearch.setBackground(BordaArredondada.Borda_arrendondada(this, R.color.fundo_cinza, 40));//Evento de pesquisa de nomes

        // Every keystroke reaches onQueryTextChange, which filters through the adapter.
        editsearch.setOnQueryTextListener(this);


        listaLivros.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the current, possibly filtered, dataModels, so the book sent
                // matches the tapped row; with only two matching books shown, position 1 is the
                // second of those two, not the second book overall.
                String nomeLivro = dataModels.get(position).getLivro();
                String livroId = dataModels.get(position).getLivroId();

                Intent intent = new Intent(LivrosActivity.this, CapitulosActivity.class);
                intent.putExtra("nomeLivro", nomeLivro);
                intent.putExtra("idLivro", livroId);

                startActivity(intent);


            }
        });


        // Runs after the adapter is built, so a saved font changes the dialogs opened later but
        // not the book list, which already got the initial nomeFonte.
        preferencias();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.abertura76);
        navigation.setBackgroundDrawable(drawable);

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every item is reported as handled; the last two cases reach the final return
                // true instead of returning inside the case.
                switch (item.getItemId()) {

                    case R.id.menu_home:

                        Intent intent_home = new Intent(LivrosActivity.this, HomeActivity.class);
                        startActivity(intent_home);
                        return true;

                    case R.id.menu_nvt:

                        Intent intent = new Intent(LivrosActivity.this, NVTActivity.class);
                        startActivity(intent);
                        return true;


                    case R.id.menu_mc:

                        Intent intent_mc = new Intent(LivrosActivity.this, MCActivity.class);
                        startActivity(intent_mc);
                        return true;

                    case R.id.menu_marcacao:

                        Intent intent_marcacao = new Intent(LivrosActivity.this, ListaMarcacaoActivity.class);
                        startActivity(intent_marcacao);
                        break;


                    case R.id.menu_lvirtual:
                        Intent intent_lojavirtual = new Intent(LivrosActivity.this, LojaVirtualActivity.class);
                        startActivity(intent_lojavirtual);


                }
                return true;
            }
        });


    }//Fim do On Create

    /**
     * Opens a fixed store page in a Custom Tab that shows the page title and offers a share action
     * in its menu.
     */
    public void configura() {
        // below is the object for building a custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // below is to add action which is to add share icon on application
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);


        // here we are creating a custom tab
        CustomTabsIntent customTabsIntent = builder.build();

        // below is the method to launch a url on custom tab
        // in below method we are passing context and url string.
        customTabsIntent.launchUrl(this, Uri.parse("https://www.loja.example/biblias/biblia-nvt?PS=24"));


    }

    /**
     * Filters on each change, not only on submit; an empty string restores the full list.
     * Returning false keeps the SearchView's default behaviour.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        adapter.filter(s);
        return false;
    }

    /**
     * Nothing extra happens on submit, because the list was already filtered while typing.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case does its work and then falls out of the switch, so this method always returns
        // the result of super.
        switch (item.getItemId()) {

            case R.id.menuVersiculoDia:
                MostrarVersiculoDiaMarcado("Dia");

                break;
            case R.id.menuVersiculoMarcado:
                MostrarVersiculoDiaMarcado("Marcacao");
                break;

            case R.id.ajuda:
                Intent intent = new Intent(LivrosActivity.this, AjudaActivity.class);
                startActivity(intent);

                break;

            // Builds a dialog with one text field; pressing Filtrar turns the typed word into a
            // partial SQL condition and opens BuscaPalavraChaveActivity with it.
            case R.id.menuPalavraChave:
                //custom typeface based on assets
                Typeface tf = Typeface.createFromAsset(getAssets(), nomeFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(LivrosActivity.this, R.style.CustomAlertDialog);
                View viewInflated = getLayoutInflater().inflate(R.layout.dialogcustomizado, null);
                builder.setView(viewInflated);
                final EditText input = (EditText) viewInflated.findViewById(R.id.textFiltro);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brandon_bld.otf"));


                builder.setTitle(typeface(tf, "FILTRAR POR PALAVRA"));

                // Set up the buttons
                builder.setPositiveButton("Filtrar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        m_Text = input.getText().toString();

                        campoDigitado = m_Text;

                        // Rejects the empty string and a single space with a toast; any other text
                        // is sent on to the search.
                        if (campoDigitado.equals(null) || campoDigitado.equals(" ") || campoDigitado.equals("")) {

                            Toast.makeText(LivrosActivity.this, "Entre com a palavra desejada!", Toast.LENGTH_LONG).show();
                        } else {
                            // Aspas simples duplicadas para nao quebrar o literal SQL
                            sqlparcial = "AND BI.TEXT LIKE '%" + campoDigitado.replace("'", "''") + "%';";
                            // The raw word travels separately as "palavra", while "sqlquery"
                            // carries the escaped fragment: typing d'agua gives AND BI.TEXT LIKE
                            // '%d''agua%'; which matches texts containing d'agua anywhere.
                            palavraSomente = campoDigitado;

                            Intent intent_palavraChave = new Intent(LivrosActivity.this, BuscaPalavraChaveActivity.class);
                            intent_palavraChave.putExtra("sqlquery", sqlparcial);
                            intent_palavraChave.putExtra("palavra", palavraSomente);
                            startActivity(intent_palavraChave);


                        }
                    }
                });
                builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setIcon(R.drawable.ic_app);
                dialog.show();
                // Width and height are in pixels (600 by 350). They are applied after show(), and
                // the buttons exist only once the dialog is shown, so getButton must also follow
                // show().
                dialog.getWindow().setLayout(600, 350); //Controlling width and height.
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#303F9F"));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#303F9F"));


                break;

        }//Fim do switch

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_livros, menu);

        return true;
    }

    /**
     * chamada selects the source: "Dia" shows the verse assigned to today's date, and any other
     * value shows the first marked verse. In "Dia" mode an assignment for today is reused.
     * Otherwise one verse with no date is stamped with today's date, and when none is left the
     * table is reset and the pick is retried once. Any exception, such as a non-numeric book id,
     * is printed and no dialog appears.
     */
    public void MostrarVersiculoDiaMarcado(String chamada) {
        try {

            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
            databaseAccess.open();

            if (chamada == "Dia") {
                // dataDia is the key that ties a verse to today, so later calls on the same day
                // find the stored verse and take the else branch below.
                dataDia = TratamentoDatas.trazerdataDia();
                versiculo_existente = databaseAccess.Verificar_versiculo_dia(dataDia);

                // No verse is recorded for today yet.
                if (versiculo_existente.size() == 0) {
                    //Buscar Versiculos para marcação(se tiver versiculos ainda não marcados)
                    verso_aleatorio = databaseAccess.Buscar_versiculo_dia_data_nula();
                    if (verso_aleatorio.size() > 0) {
                        // Stamps the chosen verse with today's date before loading it, so the next
                        // call today takes the existing-verse branch.
                        databaseAccess.atualizarVersiculoDoDia(dataDia, verso_aleatorio);
                        livro_r = verso_aleatorio.get(0).livro; // id do livro
                        capitulo_r = verso_aleatorio.get(0).capitulo;
                        versiculo_r = verso_aleatorio.get(0).versiculo;
                        // The first query gives only the verse's coordinates; loadVersiculoDodia
                        // fetches the text, book name, id and testament that the dialog shows.
                        versoFinal = databaseAccess.loadVersiculoDodia(livro_r, capitulo_r, versiculo_r);
                        versiculo_existente = versoFinal;
                        if (versoFinal.size() > 0) {
                            livroT = versoFinal.get(0).nomeLivro;
                            titulo = versoFinal.get(0).nomeLivro + " " + versoFinal.get(0).capitulo + ":" + versoFinal.get(0).versiculo; // montando o nome do componentes
                            nome = versoFinal.get(0).nomeLivro;
                            capitulo = versoFinal.get(0).capitulo;
                            verso = versoFinal.get(0).versiculo;
                            livroId_r = versoFinal.get(0).livroId;
                            testamento_escolhido = versoFinal.get(0).textamento;

                            DialogoVersiculoMarcacao("VERSÍCULO DO DIA", nome, capitulo, verso, livroId_r, versoFinal.get(0).texto, testamento_escolhido);
                        }


                    } else {
                        //Zera o campo Utilizado que volta com todos os verisuclos ainda não marcados
                        databaseAccess.atualizarTabelaVersiculoDoDia();
                        // Retried once after the reset; if this still finds nothing, no dialog is
                        // shown.
                        verso_aleatorio = databaseAccess.Buscar_versiculo_dia_data_nula();
                        if (verso_aleatorio.size() > 0) {
                            databaseAccess.atualizarVersiculoDoDia(dataDia, verso_aleatorio);
                            livro_r = verso_aleatorio.get(0).livro; // id do livro
                            capitulo_r = verso_aleatorio.get(0).capitulo;
                            versiculo_r = verso_aleatorio.get(0).versiculo;
                            versoFinal = databaseAccess.loadVersiculoDodia(livro_r, capitulo_r, versiculo_r);
                            versiculo_existente = versoFinal;
                            if (versoFinal.size() > 0) {
                                livroT = versoFinal.get(0).nomeLivro;
                                titulo = versoFinal.get(0).nomeLivro + " " + versoFinal.get(0).capitulo + ":" + versoFinal.get(0).versiculo; // montando o nome do componentes
                                nome = versoFinal.get(0).nomeLivro;
                                capitulo = versoFinal.get(0).capitulo;
                                verso = versoFinal.get(0).versiculo;
                                livroId_r = versoFinal.get(0).livroId;
                                testamento_escolhido = versoFinal.get(0).textamento;

                                DialogoVersiculoMarcacao("VERSÍCULO DO DIA", nome, capitulo, verso, livroId_r, versoFinal.get(0).texto, testamento_escolhido);
                            }

                        }

                    }
                } else {
                    livro_r = versiculo_existente.get(0).livro; // id do livro
                    capitulo_r = versiculo_existente.get(0).capitulo;
                    versiculo_r = versiculo_existente.get(0).versiculo;
                    // If this returns no rows, the get(0) calls below throw and the catch ends the
                    // method without a dialog.
                    versoFinal = databaseAccess.loadVersiculoDodia(livro_r, capitulo_r, versiculo_r); //Livro, Capitulo e  Versiculo escolhido no DB versiculo do dia)
                    versiculo_existente = versoFinal; // Mandando todo conteudo para verso existente
                    testamento_escolhido = versoFinal.get(0).textamento;
                    titulo = versoFinal.get(0).nomeLivro + " " + versoFinal.get(0).capitulo + ":" + versoFinal.get(0).versiculo; // montando o nome do componentes
                    livroT = versoFinal.get(0).nomeLivro;
                    nome = versoFinal.get(0).nomeLivro;
                    capitulo = versoFinal.get(0).capitulo;
                    verso = versoFinal.get(0).versiculo;
                    livroId_r = versoFinal.get(0).livroId;

                    DialogoVersiculoMarcacao("VERSÍCULO DO DIA", nome, capitulo, verso, livroId_r, versoFinal.get(0).texto, testamento_escolhido);
                }
                // Reached only when no exception occurred; the marked-verse branch closes right
                // after its query instead.
                databaseAccess.close();


            } else {
                //Pegar um Versiculo para mostrar

                versiculo_marcacao = databaseAccess.loadMarcacoesHome();
                // Closed before the dialog is built, since only the loaded list is needed
                // afterwards.
                databaseAccess.close();

                // With no marks saved, nothing is shown.
                if (versiculo_marcacao.size() > 0) {

                    nome = versiculo_marcacao.get(0).nomeLivro;
                    capitulo = versiculo_marcacao.get(0).capitulo;
                    verso = versiculo_marcacao.get(0).versiculo;
                    livroId_r = versiculo_marcacao.get(0).livroId;

                    // Ids below 40 give "AT", 40 and above give "NT": "39" gives AT and "40" gives
                    // NT. A non-numeric id throws NumberFormatException, which the catch below
                    // handles.
                    if (Integer.valueOf(livroId_r) < 40) {

                        testamento_escolhido = "AT";

                    } else {
                        testamento_escolhido = "NT";
                    }


                    DialogoVersiculoMarcacao("VERSÍCULO MARCADO", nome, capitulo, verso, livroId_r, versiculo_marcacao.get(0).texto, testamento_escolhido);
                }

            }


        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }

    }

    /**
     * Shows one verse in a dialog with Leitura and Cancelar buttons; Leitura opens LeituraActivity
     * with the book, chapter, verse, text and testament passed in here, so callers must supply all
     * of them.
     */
    public void DialogoVersiculoMarcacao(String titulo, String nomeLivro, String capitulo,
                                         String verso, String livroId, String texto, String testamento) {///Pop-up Verisculo do Dia e marcado
        //custom typeface based on assets
        Typeface tf = Typeface.createFromAsset(getAssets(), nomeFonte);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        String titulo_params = "<font color='blue' face='" + nomeFonte + "' size='" + tamanhoFonte + "'>" + titulo + "</font>";

        // With nomeLivro "Genesis", capitulo "1" and verso "1" this gives a bold Genesis 1:1, two
        // line breaks, and then the verse text, all parsed by Html.fromHtml below.
        String message_params = "<div align='justify'>" +
                "<font color='black' face='" + nomeFonte + "' size='" + tamanhoFonte + "'>" +
                "<b>" + nomeLivro + " " + capitulo + ":" + verso + "</b>" +
                "<br><br>" + texto + "</font></div>";


        // The plain title gets the typeface through a span, while the message carries its font
        // settings as HTML markup.
        builder.setTitle(typeface(tf, titulo));
        builder.setMessage(Html.fromHtml(message_params));
        // Set up the buttons
        builder.setPositiveButton("Leitura", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                versiculoDoDiaEscolhido = texto;

                // capitulo is sent under "idCapitulo" and verso under "numeroVersiculo", next to
                // the book name, id, text and testament.
                Intent intent = new Intent(LivrosActivity.this, LeituraActivity.class);
                intent.putExtra("nomeLivro", nomeLivro);
                intent.putExtra("idLivro", livroId);
                intent.putExtra("idCapitulo", capitulo);
                intent.putExtra("numeroVersiculo", verso);
                intent.putExtra("texto", versiculoDoDiaEscolhido);
                intent.putExtra("testamento", testamento);
                startActivity(intent);
            }
        });
        builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setIcon(R.drawable.ic_app);
        dialog.show();
        // Applied after show(), and the button colours too, because the buttons exist only once
        // the dialog is shown.
        dialog.getWindow().setLayout(600, 450); //Controlling width and height.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#303F9F"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#303F9F"));
    }

    /**
     * Reads the private preferences file (mode 0) and overrides a field only when its key exists,
     * so missing keys leave the values set at declaration.
     */
    public void preferencias() {

        SharedPreferences sharedP = getSharedPreferences(ARQUIVO_PREFERENCIAS, 0);


        if (sharedP.contains("TAMANHO_FONTE")) {
            tamanhoFonte = sharedP.getInt("TAMANHO_FONTE", 18); //18 é o padrão

        }

        String nomeFonte_salvo = sharedP.getString("NOME_FONTE", null);
        if (sharedP.contains("NOME_FONTE")) {


            // The saved name picks the extension: "Roboto-Regular" maps to .ttf, "cochin" to
            // fonts/cochin.ttc, and anything else to .otf. The match ignores case but keeps the
            // saved spelling, so "roboto-regular" becomes fonts/roboto-regular.ttf and
            // "brandon_med" becomes fonts/brandon_med.otf.
            if (nomeFonte_salvo.equalsIgnoreCase("Roboto-Regular")) {

                nomeFonte = "fonts/" + nomeFonte_salvo + ".ttf";

            } else if (nomeFonte_salvo.equalsIgnoreCase("cochin")) {

                nomeFonte = "fonts/cochin.ttc";
            } else {
                nomeFonte = "fonts/" + nomeFonte_salvo + ".otf";

            }


        }

        // Night mode takes modo_noturno_default ("NAO") when it was never saved.
        if (sharedP.contains("MODO_NOTURNO")) {
            modo_noturno = sharedP.getString("MODO_NOTURNO", null);

        } else {
            modo_noturno = modo_noturno_default;

        }


    }

    /**
     * Applies the typeface to the whole text with an exclusive span, so text inserted later at
     * either end would not take it; used for the dialog titles.
     */
    public static SpannableString typeface(Typeface typeface, CharSequence text) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new TypefaceSpan(typeface), 0, result.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}  //Fim Classe
