/*
 * Shows one chapter both as formatted HTML in a scrolling TextView and as a ListView of verses
 * that can be multi-selected, and streams that chapter's audio through a MediaPlayer. onCreate
 * reads the book, chapter and verse from the intent extras, loads the text and verse list through
 * DatabaseAccess, builds the adapter and the audio file path, and wires every button. The previous
 * and next buttons move across chapter and book boundaries, then refresh the list, the text, the
 * audio path and the player together. The shared fields idLivro1, idCapitulo1, versiculoSelSub,
 * isVisible, player, startTime, finalTime and oneTimeOnly tie these steps together. Share, copy
 * and mark all read the adapter's current selection.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import teste.claudio.com.biblioteca.mensagem;

public class LeituraActivity extends AppCompatActivity
{
    /**
     * Opened and closed around each query rather than held open, so every read below is bracketed
     * by open() and close().
     */
    DatabaseAccess databaseAccess;
    /**
     * Name of the SharedPreferences file read by preferencias(); it is opened with mode 0, which
     * is the private mode.
     */
    private static final String ARQUIVO_PREFERENCIAS = "ArquivoPreferencias";
    private String modo_noturno = "";
    private String versiculoFalado = "";
    /**
     * Value used for modo_noturno when the preferences hold no MODO_NOTURNO key.
     */
    private String modo_noturno_default = "NAO";

    /**
     * One visibility flag per verse row, handed to VersiculoAdapter; mostrar_checkbox_listaLeitura
     * flips these flags to show or hide the selection checkboxes.
     */
    final ArrayList<Boolean> isVisible = new ArrayList<Boolean>();

    /**
     * Separator text added after the second and later selected verses when text is shared or
     * copied.
     */
    private String linhaEntreVersiculo = "------------------------------------------------------------";

    /**
     * Result of the latest chapter lookup during navigation, before it is copied into
     * versiculoSelSub.
     */
    ArrayList<ListaVersiculos> versiculoSel;
    /**
     * The chapter currently on screen; share, copy, mark, the swipe menu and ListDataAdapter all
     * index into this list by row position.
     */
    ArrayList<ListaVersiculos> versiculoSelSub;
    /**
     * Set by seachCharacterTras to the index of the newline it finds.
     */
    private int PosCursorTralha;
    /**
     * Set by searchCharacterFrente to the index of the newline it finds.
     */
    private int PosCursorAsterisco;
    private int PosCursorArroba;
    /**
     * Single image array passed unchanged to every VersiculoAdapter built here.
     */
    private int[] imagem = {R.drawable.ic_app};

    public static ListView listaLeitura;
    ArrayList<String> numeroVersiculosMarcados;
    public static TextView textoVersiculo;
    public String nomeFonte = "fonts/brandon_bld.otf";
    /**
     * Default text size; preferencias() replaces it only when a TAMANHO_FONTE entry exists.
     */
    public int tamanhoFonte = 17;
    Context context;
    int idLivro1;
    String idLivro;
    int idCapitulo1;
    String idCapitulo;
    private Boolean FlagSelecionado = false;
    String numeroVersiculo;
    String textoCompleto;
    String textoProcura;
    String nomeLivro;
    String nomeCapituloVersiculo;
    String testamento;

    private LayoutInflater layoutinflater;
    View layoutSom;
    private Button btnversoProx;
    private Button btnVersoAnt;
    private Button share_button;
    private Button copy_button;
    private Button mark_button;
    private Button select_button;
    private MediaPlayer player;
    String abreviacao_livro = "";
    String nomeAudio = "";
    /**
     * Zero padding that brings a chapter number below 100 to three digits in the audio file name.
     */
    String zero = "0";
    /**
     * Folder part of the audio path, built by montagemPastasAudio as "<testament>/<book folder>/".
     */
    String pastaAudio;
    private Button btnPlay, btnPause, btnFF, btnRewind;
    private Button btnPlayCircled;
    private TextView duracaoAudio, inicioAudio;
    private SeekBar seekbar;
    /**
     * Current playback position in milliseconds, refreshed every 100 ms by UpdateSongTime while it
     * is posted.
     */
    private double startTime = 0;
    /**
     * Duration of the loaded audio in milliseconds; it is 0 until the player is prepared.
     */
    private double finalTime = 0;
    private Handler myHandler = new Handler();
    private int forwardTime = 5000; // 5000 milliseconds
    private int backwardTime = 5000; // 5000 milliseconds
    /**
     * Static flag: 0 means the next play must set the seek bar maximum to the duration, 1 means it
     * is already set; carrega_novo_audio resets it for each new audio.
     */
    public static int oneTimeOnly = 0;
    /**
     * Repeating task that mirrors the player position in the label and seek bar; it reposts itself
     * every 100 ms until removeCallbacks stops it.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            startTime = player.getCurrentPosition();
            // Shows whole minutes and leftover seconds; for 125000 ms, toMinutes gives 2 and
            // toSeconds gives 125, so the label reads "2 min, 5 sec" (125 - 120).
            inicioAudio.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
            seekbar.setProgress((int) startTime);
            // Rescheduling from inside run() keeps the loop going; handlers remove it first before
            // reposting, so only one copy runs.
            myHandler.postDelayed(this, 100);
        }
    };
    private VersiculoAdapter adapter;
    private ListDataAdapter mListDataAdapter;
    private SwipeMenuListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leitura);

        context = this;
        databaseAccess = DatabaseAccess.getInstance(this);
        // The same drawable is used as the action bar background.
        Drawable myDrawable = getResources().getDrawable(R.drawable.aberturasemnvt);  //minha imagem no fundo da tela
        getSupportActionBar().setBackgroundDrawable(myDrawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // Tints the back arrow with the fundo_generico color; SRC_ATOP keeps the arrow's shape and
        // replaces its color.
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        textoVersiculo = (TextView) findViewById(R.id.textViewVersiculoId);
        btnVersoAnt = (Button) findViewById(R.id.btnCapituloAntId);
        btnversoProx = (Button) findViewById(R.id.btnCapituloProxId);

        share_button = (Button) findViewById(R.id.share_button);
        copy_button = (Button) findViewById(R.id.copy_button);
        mark_button = (Button) findViewById(R.id.mark_button);
        select_button = (Button) findViewById(R.id.select_button);

        btnRewind = (Button) findViewById(R.id.btnRewind);
        btnPlay = (Button) findViewById(R.id.btnPlay);
        btnFF = (Button) findViewById(R.id.btnFoward);
        btnPause = (Button) findViewById(R.id.btnPause);
        layoutSom = findViewById(R.id.som_container);
        inicioAudio = (TextView) findViewById(R.id.txtInicioAudio);
        duracaoAudio = (TextView) findViewById(R.id.txtDuracaoAudio);
        seekbar = (SeekBar) findViewById(R.id.seekBar);
        // The seek bar only shows progress; touch seeking is disabled and the rewind and forward
        // buttons move the position instead.
        seekbar.setClickable(false);
        seekbar.setEnabled(false);

        btnPlayCircled = (Button) findViewById(R.id.play_button);
        btnPause.setEnabled(false);

        // Loads font, size and night mode before any adapter is built, so the first list already
        // uses them.
        preferencias();

        Bundle params = getIntent().getExtras();
        if (params != null)
        {
            // Every extra arrives as a String; the numeric ones are parsed, so a non-numeric
            // idLivro or idCapitulo throws NumberFormatException here.
            nomeLivro = params.getString("nomeLivro").toString();
            idLivro1 = Integer.valueOf(params.getString("idLivro").toString());
            idLivro = params.getString("idLivro");
            idCapitulo1 = Integer.valueOf(params.getString("idCapitulo").toString());
            idCapitulo = params.getString("idCapitulo").toString();
            numeroVersiculo = params.getString("numeroVersiculo").toString();
            textoProcura = params.getString("texto").toString().trim(); //pega o verso a ser identificado no texto completo com sublinhado

            // Title shows "<book> <chapter>:<verse>", for example "João 3:16", in white through an
            // HTML font tag.
            getSupportActionBar().setTitle(android.text.Html.fromHtml("<font color=\"WHITE\">" + nomeLivro + " " + idCapitulo1 + ":" + numeroVersiculo + "</font>"));



            databaseAccess.open();
            textoCompleto = databaseAccess.getVersiculos(idLivro1, idCapitulo1);

            // Fetches the book abbreviation that starts the audio file name.
            abreviacao_livro = databaseAccess.getAbreviacoesLivros(params.getString("idLivro").toString());
            databaseAccess.close();
            zero = "0";
            // Pads the chapter to three digits: chapter 5 gives "00" so the name ends "_005",
            // chapter 42 gives "0" for "_042", and 100 or more keeps zero as "0", which is not
            // used.
            if (idCapitulo1 < 100) //necessario pela pasta ter que comecar com 3 numeros
            {
                // A char array of length n holds n NUL characters, and replacing each with "0"
                // yields n zeros; here n is 2, giving "00".
                if (idCapitulo1 < 10) { zero = new String(new char[2]).replace("\0", zero); }
                else { zero = new String(new char[1]).replace("\0", zero); }
            }

            // Book ids below 40 go to the "AT" folder and all others to "NT".
            if (Integer.valueOf(idLivro) < 40) { testamento = "AT"; }
            else { testamento = "NT"; }

            pastaAudio = montagemPastasAudio(testamento, idLivro, nomeLivro);

            abreviacao_livro = ajuste_na_abreviacao(abreviacao_livro);

            // Example: abbreviation "Gn", chapter 7, folder "0AT/01_Gênesis/" gives
            // "0AT/01_Gênesis/Gn_007.mp3"; for chapter 100 or more the second branch writes the
            // number with no padding.
            if (idCapitulo1 < 100) nomeAudio = pastaAudio + abreviacao_livro + "_"+ zero + idCapitulo1 + ".mp3";
            else if (zero.equals("0")){ nomeAudio = pastaAudio + abreviacao_livro + "_" + idCapitulo1 + ".mp3"; }

            // The TextView shows the chapter HTML straight from the database, not the
            // formatar_texto output used after navigation.
            textoVersiculo.setText(android.text.Html.fromHtml(textoCompleto));
            // Scrolls the text to the verse passed in the "texto" extra after a delay.
            posicionar_texto(textoProcura);
            versiculoSelSub = Busca_dados(idLivro1, idCapitulo1);
            listaLeitura = (ListView) findViewById(R.id.listViewLeitura);
            // Multiple choice lets several verse rows be checked at once for share, copy and mark.
            listaLeitura.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE); //necessário para selecionar mais que um item da listView
            listaLeitura.setLongClickable(true);
            // Keeps the screen awake while reading; the flag is cleared again when the home arrow
            // is used.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Hides the action bar while the user scrolls down and shows it again when they scroll
            // up.
            listaLeitura.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Despite its name, the listener tracks the last visible position, and the
                // comparisons below use that same value.
                int mLastFirstVisibleItem = listaLeitura.getLastVisiblePosition();
                boolean isScrolling = false;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState)
                {
                    // Only touch scrolling and flinging count as user scrolling; programmatic
                    // setSelection calls fire onScroll with isScrolling false and leave the bar
                    // alone.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    {
                        isScrolling = false;
                    }
                    else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                    {
                        isScrolling = true;
                    }
                    else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    {
                        isScrolling = true;
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     final int visibleItemCount, final int totalItemCount)
                {
                    if (view.getId() == listaLeitura.getId())
                    {
                        if (isScrolling)
                        {

                            final int currentFirstVisibleItem;
                            currentFirstVisibleItem = listaLeitura.getLastVisiblePosition();

                            // A larger last visible index means the list moved down, so the bar
                            // hides; a smaller index shows it, and an equal index changes nothing.
                            if (currentFirstVisibleItem > mLastFirstVisibleItem)
                            {
                                (LeituraActivity.this.getSupportActionBar()).hide();
                            }
                            else if (currentFirstVisibleItem < mLastFirstVisibleItem)
                            {
                                (LeituraActivity.this.getSupportActionBar()).show();
                            }
                            mLastFirstVisibleItem = currentFirstVisibleItem;
                        }
                    }
                }

            });
            // A long press on any row toggles the selection checkboxes for the whole list.
            listaLeitura.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
                {
                    mostrar_checkbox_listaLeitura();
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });

            // versiculoSelSub is set by Busca_dados just above, because setListViewAdapter sizes
            // isVisible from that field.
            setListViewAdapter(versiculoSelSub);
            posicionar_texto_listview();

            // Resets the flag so the first play of this chapter sets the seek bar maximum.
            oneTimeOnly = 0; //necessario para o seekbar setar o max uma so vez

            onClickEvent();
        }

        // Creates and prepares the player for nomeAudio; the play buttons stay disabled until
        // preparation finishes.
        carrega_novo_audio();
        // The audio panel starts hidden; the menu_config0 option toggles it.
        layoutSom.setVisibility(View.INVISIBLE);

        // The round button toggles playback: it starts when the player is idle and pauses when it
        // is playing.
        btnPlayCircled.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // Duration and position are read just before starting so the labels match the
                    // player, including after a pause.
                    if (!player.isPlaying()) {
                        finalTime = player.getDuration();
                        startTime = player.getCurrentPosition();
                        duracaoAudio.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
                        inicioAudio.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                        player.start();
                        btnPlay.setEnabled(false);
                        btnPause.setEnabled(true);
                        // Sets the maximum only once per audio, so pausing and resuming do not
                        // reset the bar's scale.
                        if (oneTimeOnly == 0) {
                            seekbar.setMax((int) finalTime);
                            oneTimeOnly = 1;
                        }
                        seekbar.setProgress((int) startTime);
                        // Removing first keeps a second update loop from being posted on each
                        // press.
                        myHandler.removeCallbacks(UpdateSongTime);
                        myHandler.postDelayed(UpdateSongTime, 100);
                    } else {
                        player.pause();
                        btnPlay.setEnabled(true);
                        btnPause.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    seekbar.setProgress((int) startTime);
                    myHandler.removeCallbacks(UpdateSongTime);
                    myHandler.postDelayed(UpdateSongTime, 100);
                }


            }
        });

        // Same start sequence as the round button, but this button only starts playback and never
        // pauses.
        btnPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    finalTime = player.getDuration();
                    startTime = player.getCurrentPosition();
                    duracaoAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                    inicioAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                    player.start();
                    btnPlay.setEnabled(false);
                    btnPause.setEnabled(true);
                    if (oneTimeOnly == 0) {
                        seekbar.setMax((int) finalTime);
                        oneTimeOnly = 1;
                    }
                    seekbar.setProgress((int) startTime);
                    myHandler.removeCallbacks(UpdateSongTime);
                    myHandler.postDelayed(UpdateSongTime, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                    seekbar.setProgress((int) startTime);
                    myHandler.removeCallbacks(UpdateSongTime);
                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            }
        });

        // Pauses only while playing, then swaps which of the play and pause buttons is enabled.
        btnPause.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                        btnPlay.setEnabled(true);
                        btnPause.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // VOLTAR 5 SEGUNDOS

        btnRewind.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // Goes back only when more than 5000 ms would remain: at 12000 ms it seeks to
                    // 7000, while at 3000 ms nothing happens.
                    int temp = (int) startTime;

                    if ((temp - backwardTime) > 0) {
                        // startTime is moved at once so the label and bar update before the next
                        // 100 ms tick.
                        startTime = startTime - backwardTime;
                        player.seekTo((int) startTime);

                        inicioAudio.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));


                        seekbar.setProgress((int) startTime);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // AVANCAR 5 SEGUNDOS

        btnFF.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // Moves forward only when the target stays within the duration: with finalTime
                    // 60000, 54000 becomes 59000, while 57000 does nothing.
                    int temp = (int) startTime;

                    if ((temp + forwardTime) <= finalTime) {
                        startTime = startTime + forwardTime;

                        player.seekTo((int) startTime);

                        inicioAudio.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

                        seekbar.setProgress((int) startTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnVersoAnt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Book 1, chapter 1 is the first chapter, so the button hides itself instead of
                // navigating.
                if ((idLivro1 == 1) && (idCapitulo1 == 1)) { btnVersoAnt.setVisibility(View.INVISIBLE);}
                else
                {
                    versiculoSel = Busca_dados(idLivro1, idCapitulo1 - 1);
                    // An empty result means the previous chapter does not exist, so the last
                    // chapter of the previous book is loaded.
                    if (versiculoSel.size() == 0)
                    {
                        // Steps back one book; the chapter count of that book is its last chapter
                        // number, for example 50 chapters gives chapter 50.
                        idLivro1 = idLivro1 - 1;
                        // Left open until the close() below after the title is set; Busca_dados
                        // opens and closes the connection on its own in between.
                        databaseAccess.open();
                        idCapitulo1 = databaseAccess.getCapitulos(idLivro1).size();
                        versiculoSel = Busca_dados(idLivro1, idCapitulo1);
                    }
                    else {idCapitulo1 = idCapitulo1 - 1;}

                    // versiculoSelSub must be updated before setListViewAdapter, because share,
                    // copy, mark and isVisible sizing all use it.
                    versiculoSelSub = versiculoSel;

                    // After a chapter change the title always points at verse 1 of the new
                    // chapter.
                    nomeCapituloVersiculo = versiculoSel.get(0).nomeLivro + " " + idCapitulo1 + ":" + "1";
                    nomeLivro = versiculoSel.get(0).nomeLivro;
                    (LeituraActivity.this.getSupportActionBar()).setTitle(android.text.Html.fromHtml("<font color=\"WHITE\">" + nomeCapituloVersiculo + "</font>"));
                    databaseAccess.close();

                    // Rebuilds the text with formatar_texto from the loaded verse list, coloring
                    // each verse number blue.
                    textoVersiculo.setText(android.text.Html.fromHtml(formatar_texto(versiculoSel)));
                    setListViewAdapter(versiculoSel);

                    // Restores button visibility; the next button is shown again while in book 66
                    // before chapter 22.
                    if ((idLivro1 == 1) && (idCapitulo1 == 1))
                    {
                        btnVersoAnt.setVisibility(View.INVISIBLE);
                        btnversoProx.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        btnVersoAnt.setVisibility(View.VISIBLE);
                        if ((idLivro1 == 66) && (idCapitulo1 < 22)) { btnversoProx.setVisibility(View.VISIBLE); }
                    }
                    // After navigation the text scrolls to the top instead of to a searched verse.
                    posicionar_texto_no_topo_versiculo();

                    databaseAccess.open();
                    // Refreshes textoCompleto and the abbreviation for the new book and chapter;
                    // only the abbreviation feeds the audio name below.
                    textoCompleto = databaseAccess.getVersiculos(idLivro1, idCapitulo1);

                    abreviacao_livro = databaseAccess.getAbreviacoesLivros(Integer.valueOf(idLivro1).toString());
                    databaseAccess.close();
                    // Same three-digit padding as in onCreate: chapters 1 to 9 get "00", 10 to 99
                    // get "0", 100 and above use no padding.
                    zero = "0";
                    if (idCapitulo1 < 100) //necessario pela pasta ter que comecar com 3 numeros
                    {
                        if (idCapitulo1 < 10) {zero = new String(new char[2]).replace("\0", zero);}
                        else {zero = new String(new char[1]).replace("\0", zero);}
                    }

                    abreviacao_livro = ajuste_na_abreviacao(abreviacao_livro);

                    testamento = idLivro1 < 40 ? "AT" : "NT";
                    pastaAudio = montagemPastasAudio(testamento, String.valueOf(idLivro1), nomeLivro);
                    if (idCapitulo1 < 100) { nomeAudio = pastaAudio + abreviacao_livro + "_"+ zero + idCapitulo1 + ".mp3"; }
                    else if (zero.equals("0")) { nomeAudio = pastaAudio + abreviacao_livro + "_" + idCapitulo1 + ".mp3"; }

                    // Replaces the player so the audio follows the chapter now shown.
                    carrega_novo_audio();
                }


            }
        });

        btnversoProx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Book 66, chapter 22 is treated as the end, so the button hides itself instead of
                // navigating.
                if ((idLivro1 == 66) && (idCapitulo1 == 22))
                {
                    btnversoProx.setVisibility(View.INVISIBLE);
                }
                else
                {
                    // Tries the next chapter of the same book first; an empty result means the
                    // book has ended.
                    versiculoSel = Busca_dados(idLivro1, idCapitulo1 + 1);

                    if (versiculoSel.size() == 0)
                    {
                        // Loads chapter 1 of the next book, then moves the ids to match.
                        versiculoSel = Busca_dados(idLivro1 + 1, 1);
                        idLivro1 = idLivro1 + 1;
                        idCapitulo1 = 1;
                    } // se tem zero volta e carrega o proximo livro
                    else { idCapitulo1 = idCapitulo1 + 1; }

                    versiculoSelSub = versiculoSel;

                    // Title, list and text are rebuilt from the new verse list in the same order
                    // as the previous-chapter handler.
                    nomeCapituloVersiculo = versiculoSel.get(0).nomeLivro + " " + idCapitulo1 + ":" + "1";
                    nomeLivro = versiculoSel.get(0).nomeLivro;
                    (LeituraActivity.this.getSupportActionBar()).setTitle(android.text.Html.fromHtml("<font color=\"WHITE\">" + nomeCapituloVersiculo + "</font>"));

                    databaseAccess.close();

                    textoVersiculo.setText(android.text.Html.fromHtml(formatar_texto(versiculoSel)));
                    setListViewAdapter(versiculoSel);

                    // Reaching book 66, chapter 22 hides the next button; anywhere else both
                    // arrows are shown.
                    if ((idLivro1 == 66) && (idCapitulo1 == 22))
                    {
                        btnversoProx.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        btnVersoAnt.setVisibility(View.VISIBLE);
                        btnversoProx.setVisibility(View.VISIBLE);
                    }
                    posicionar_texto_no_topo_versiculo();

                    databaseAccess.open();
                    textoCompleto = databaseAccess.getVersiculos(idLivro1, idCapitulo1);

                    abreviacao_livro = databaseAccess.getAbreviacoesLivros(Integer.valueOf(idLivro1).toString());
                    databaseAccess.close();
                    zero = "0";
                    if (idCapitulo1 < 100) //necessario pela pasta ter que comecar com 3 numeros
                    {
                        if (idCapitulo1 < 10) {zero = new String(new char[2]).replace("\0", zero);}
                        else {zero = new String(new char[1]).replace("\0", zero);}
                    }

                    abreviacao_livro = ajuste_na_abreviacao(abreviacao_livro);
                    testamento = idLivro1 < 40 ? "AT" : "NT";
                    pastaAudio = montagemPastasAudio(testamento, String.valueOf(idLivro1), nomeLivro);

                    if (idCapitulo1 < 100) { nomeAudio = pastaAudio + abreviacao_livro + "_"+ zero + idCapitulo1 + ".mp3"; }
                    else if (zero.equals("0")) { nomeAudio = pastaAudio + abreviacao_livro + "_" + idCapitulo1 + ".mp3"; }

                    // Replaces the player with the audio for the new chapter.
                    carrega_novo_audio();
                }
            }
        });

        // The select button and a long press both toggle the selection checkboxes.
        select_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) { mostrar_checkbox_listaLeitura(); }
        });

    } //final do OnCreate

    /**
     * Stops the current player, zeroes the labels and seek bar, and disables play and pause until
     * the new stream is prepared. The old player is stopped and released before being replaced.
     */
    private void carrega_novo_audio()
    {
        // Any exception during setup is printed and ignored, leaving the play buttons disabled.
        try {

            // Stops and releases the previous player first, so it cannot keep playing or updating
            // after it is replaced.
            killMediaPlayer();

            // Zeroing both times keeps rewind and forward from seeking within the old track's
            // range.
            finalTime =0.0; //necessario para zerar o tempo final para o zero
            startTime =0.0; //necessario para zerar o tempo incial para o zero
            duracaoAudio.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

            inicioAudio.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

            seekbar.setProgress((int) startTime); //necessario para zerar a barra do seekbar
            oneTimeOnly = 0; //o proximo play seta o max do seekbar com a duracao do novo audio
            // Play stays disabled until onPrepared, because start() on an unprepared MediaPlayer
            // is invalid.
            btnPlay.setEnabled(false);

            btnPlayCircled.setEnabled(false);
            btnPause.setEnabled(false);
            player =    new MediaPlayer();
            // The audio is streamed from a fixed base URL followed by nomeAudio, the folder and
            // file name built by the navigation code.
            player.setDataSource("https://audio.example/mp3/" + nomeAudio);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs in the background; onPrepared runs later, when the stream is ready.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {

                    // Once prepared, the real duration is known; the seek bar maximum is still
                    // left to the first play.
                    finalTime = player.getDuration();
                    startTime = player.getCurrentPosition();
                    duracaoAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                    inicioAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                    // Play is enabled only after the stream is ready.
                    btnPlay.setEnabled(true); //habilita a botao depois do som ser preparado
                    btnPlayCircled.setEnabled(true);

                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Builds the audio folder "<testament>/<book folder>/"; book ids below 40 are numbered from 1
     * in "0AT", and ids from 40 are renumbered from 1 in "1NT".
     */
    private String montagemPastasAudio(String testamento, String idLivro, String nomeLivro)
    {
        // "NT" becomes "1NT"; every other value becomes "0AT".
        testamento = testamento.equals("NT") ? "1NT" : "0AT";

        Integer quantidadeZeros = 0;
        Integer idLivroNT = 0;
        Integer idLivroAux = Integer.valueOf(idLivro);

        if (idLivroAux < 40)
        {
            // Old-testament ids below 10 get one leading zero, so 5 becomes "05"; ids from 10 to
            // 39 keep their digits.
            if (idLivroAux < 10)
            {
                quantidadeZeros = 1;
                idLivro = new String(new char[quantidadeZeros]).replace("\0", "0") + idLivro;
            }
        }
        else { idLivro = ""; }
        // ids from 40 are counted from 1: 40 gives 1, written "01", and 66 gives 27, written "27".
        if (idLivroAux >= 40)
        {
            idLivroNT = idLivroAux - 39;
            if (idLivroNT < 10) {
                quantidadeZeros = 1;
                idLivro = new String(new char[quantidadeZeros]).replace("\0", "0") + idLivroNT;
            }
            else { idLivro = String.valueOf(idLivroNT);}
        }

        int indice = -1;
        // Maps book names with accents or spaces to a fixed folder suffix; any other name uses the
        // book name itself.
        switch (nomeLivro)
        {
            case "1Crônicas":
                indice = 0;
                break;
            case "2Crônicas":
                indice = 1;
                break;
            case "Provérbios":
                indice = 2;
                break;
            case "Cântico dos Cânticos":
                indice = 3;
                break;
            case "Lamentações":
                indice = 4;
                break;
            case "Amós":
                indice = 5;
                break;
        }

        String pasta = "";
        switch (indice)
        {
            case 0:
                pasta = idLivro + "_1Cronicas";
                break;
            case 1:
                pasta = idLivro + "_2Cronicas";
                break;
            case 2:
                pasta = idLivro + "_Proverbios";
                break;
            case 3:
                pasta = idLivro + "_Cântico";
                break;
            case 4:
                pasta = idLivro + "_Lamentacoes";
                break;
            case 5:
                pasta = idLivro + "_Amos";
                break;
            default:
                // Example: id "05" and name "Deuteronômio" give "05_Deuteronômio"; with "0AT" the
                // result is "0AT/05_Deuteronômio/".
                pasta = idLivro + "_" + nomeLivro;
                break;
        }
        // The trailing slash lets the caller append the file name directly.
        pasta = testamento + "/" + pasta + "/";
        return pasta;
    }

    /**
     * Only "Êx" is rewritten, to "Ex"; any other abbreviation is returned unchanged.
     */
    private String ajuste_na_abreviacao(String abreviacao_livro)
    {
        abreviacao_livro = abreviacao_livro.equals("Êx") ? "Ex" : abreviacao_livro;

        return abreviacao_livro;
    }

    /**
     * Replaces the player with a fresh one for nomeAudio and refreshes the labels when it is
     * prepared; unlike carrega_novo_audio, it leaves the buttons and oneTimeOnly as they are.
     */
    private void atualiza_labels_inicio_duracao()
    {
        try
        {
            killMediaPlayer();
            player =    new MediaPlayer();
            player.setDataSource("https://audio.example/mp3/" + nomeAudio);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    finalTime = player.getDuration();
                    startTime = player.getCurrentPosition();
                    duracaoAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
                    inicioAudio.setText(String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                }
            });
            // The labels are also set right away from the new, still-preparing player; onPrepared
            // later overwrites them, and any exception is printed.
            finalTime = player.getDuration();
            startTime = player.getCurrentPosition();
            duracaoAudio.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
            inicioAudio.setText(String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Wires the share, copy and mark buttons; all three read the adapter's selection, which maps
     * row positions to checked state.
     */
    private void onClickEvent()
    {
        // Share
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String textoACompartilhar = "";
                String assunto = "";

                // keyAt(i) is the row position in versiculoSelSub and valueAt(i) its checked
                // state, so unchecked entries left in the array are skipped.
                SparseBooleanArray selected = adapter.getSelectedIds();

                if(selected.size() > 0)
                {
                    StringBuilder sb = new StringBuilder();
                    for(int i = 0; i <= selected.size() - 1; i++)
                    {
                        if(selected.valueAt(i) == true)
                        {
                            // assunto is overwritten each time, so the share subject names the
                            // last selected verse.
                            assunto = "Versículo " + nomeLivro + " " + idCapitulo1 + ":" + versiculoSelSub.get(selected.keyAt(i)).versiculo;
                            textoACompartilhar = textoACompartilhar + assunto + "\n\n" + versiculoSelSub.get(selected.keyAt(i)).texto + "\n\n";
                            // The separator follows the text of the second and later selected
                            // verses: with rows 2 and 5 checked, it appears once, after row 5's
                            // text.
                            if (i > 0) {textoACompartilhar = textoACompartilhar + linhaEntreVersiculo;}
                        }
                    }
                    // The edition and rights notice always closes the shared text.
                    textoACompartilhar = textoACompartilhar +
                            "Bíblia Sagrada, Nova Versão Transformadora\n" +
                            "Copyright © 2016 por Casa Publicadora Exemplo.\n" +
                            "Todos os direitos reservados.\n";

                    compartilhar(assunto, textoACompartilhar);
                    // Sharing toggles the checkboxes back but does not call removeSelection,
                    // unlike copy and mark.
                    mostrar_checkbox_listaLeitura();
                }

            }
        });
        // Copy
        findViewById(R.id.copy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String textoCopiado = "";

                SparseBooleanArray selected = adapter.getSelectedIds();

                if(selected.size() > 0)
                {
                    for(int i = 0; i <= selected.size() - 1; i++)
                    {
                        if(selected.valueAt(i) == true)
                        {
                            String assunto = "Versículo " + nomeLivro + " " + idCapitulo1 + ":" + versiculoSelSub.get(selected.keyAt(i)).versiculo;
                            textoCopiado = textoCopiado + assunto + "\n\n" + versiculoSelSub.get(selected.keyAt(i)).texto + "\n\n";
                            if (i > 0) {textoCopiado = textoCopiado + linhaEntreVersiculo;}
                        }
                    }
                    textoCopiado = textoCopiado +
                            "Bíblia Sagrada, Nova Versão Transformadora\n" +
                            "Copyright © 2016 por Casa Publicadora Exemplo.\n" +
                            "Todos os direitos reservados.\n";
                    mostrar_checkbox_listaLeitura();

                    // The selection is cleared before copying; textoCopiado is already built, so
                    // it is not affected.
                    adapter.removeSelection();
                    mensagem.setClipboard(LeituraActivity.this, textoCopiado + "https://play.google.com/store/apps/details?id=com.example.app");
                    mensagem.msg(LeituraActivity.this, "Versículos copiados!");

                }
            }
        });
        // Mark
        findViewById(R.id.mark_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String textoACompartilhar = "";
                String idLivroPorReferencia = "";
                String verso;
                // A new list for each press, so earlier marks are never resent.
                numeroVersiculosMarcados = new ArrayList<String>();

                SparseBooleanArray selected = adapter.getSelectedIds();

                if(selected.size() > 0)
                {
                    for(int i = 0; i <= selected.size() - 1; i++)
                    {
                        if(selected.valueAt(i) == true)
                        {
                            String assunto = "<b>Versículo " + nomeLivro + " " + idCapitulo1 + ":" + versiculoSelSub.get(selected.keyAt(i)).versiculo + "</b>";
                            textoACompartilhar = textoACompartilhar + assunto + "<br><br>" + versiculoSelSub.get(selected.keyAt(i)).texto + "<br><br>";
                            // idLivroPorReferencia keeps the book id of the last selected row;
                            // every row here belongs to the same chapter.
                            idLivroPorReferencia = versiculoSelSub.get(selected.keyAt(i)).livroId;
                            verso = versiculoSelSub.get(selected.keyAt(i)).versiculo;
                            numeroVersiculosMarcados.add(verso);
                        }
                    }
                    textoACompartilhar = textoACompartilhar +
                            "<b>Bíblia Sagrada, Nova Versão Transformadora<br>" +
                            "Copyright © 2016 por Casa Publicadora Exemplo.<br>" +
                            "Todos os direitos reservados.\n</b>";
                    mostrar_checkbox_listaLeitura();

                    adapter.removeSelection();
                    Intent phoneIntent = new Intent(LeituraActivity.this, MarcacaoActivity.class);
                    phoneIntent.putExtra("nomeLivro", nomeLivro);
                    phoneIntent.putExtra("idLivro", idLivroPorReferencia);
                    phoneIntent.putExtra("idCapitulo", idCapitulo1);
                    // The ArrayList is passed as a Serializable extra, while idCapitulo goes as an
                    // int, not as the String form this activity reads.
                    phoneIntent.putExtra("numeroVersiculo", numeroVersiculosMarcados);
                    phoneIntent.putExtra("texto", textoACompartilhar);
                    startActivity(phoneIntent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called before leaving through the home arrow: it releases the current player, and
     * atualiza_labels_inicio_duracao then prepares a new one.
     */
    void pararSom()
    {
        try {
            killMediaPlayer();
            atualiza_labels_inicio_duracao();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Pauses rather than releases, so playback can resume from the same position when the user
     * returns.
     */
    @Override
    public void onPause()
    {//Pausa o audio quando ativar outro app
        super.onPause();

        // Depends on player not being null; carrega_novo_audio creates one in onCreate.
        if (player.isPlaying())
        {
            player.pause();

            btnPlay.setEnabled(true);
            btnPause.setEnabled(false);
        }

    }

    @Override
    protected void onDestroy()
    {//Encerra a atualizacao do seekbar e libera o audio ao fechar a tela
        super.onDestroy();
        // The update loop is removed before the player is released, so UpdateSongTime never reads
        // a released player.
        myHandler.removeCallbacks(UpdateSongTime);
        killMediaPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The home arrow releases the audio, clears the keep-screen-on flag and closes the screen.
        if (id == android.R.id.home)
        {
            pararSom(); //necessário para parar e fechar um audio que esteja tocando

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            finish();
            return true;

        }
        // Toggles the audio panel between visible and gone; this branch does not return, so the
        // call ends in super.onOptionsItemSelected.
        if (id == R.id.menu_config0)
        {
            if (layoutSom.getVisibility() == View.VISIBLE)
            {
                layoutSom.setVisibility(View.GONE);
            }
            else
            {
                layoutSom.setVisibility(View.VISIBLE);
            }
        }

        if (id == R.id.menu_config)
        {
            Intent phoneIntent = new Intent(LeituraActivity.this, ConfiguracoesActivity.class);
            startActivity(phoneIntent);
            return true;
        }

        // Closes this screen before opening the book list, so back does not return here.
        if (id == R.id.menu_config1)
        {

            finish();
            Intent phoneIntent = new Intent(LeituraActivity.this, LivrosActivity.class);
            startActivity(phoneIntent);
            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    public void preferencias() {
        // Mode 0 opens the file in private mode.
        SharedPreferences preferencias = getSharedPreferences(ARQUIVO_PREFERENCIAS, 0);

        if (preferencias.contains("TAMANHO_FONTE")) {
            // The same stored size goes to the text view and to tamanhoFonte, which the list
            // adapters read.
            textoVersiculo.setTextSize(preferencias.getInt("TAMANHO_FONTE", 18));
            tamanhoFonte = preferencias.getInt("TAMANHO_FONTE", 18);
        }
        // Read before the contains check; the null default is dereferenced only inside that check.
        String nomeFonteAux = preferencias.getString("NOME_FONTE", null);
        if (preferencias.contains("NOME_FONTE")){

            // "Roboto-Regular" maps to a .ttf asset, "cochin" to fonts/cochin.ttc, and any other
            // name to fonts/<name>.otf.
            if (nomeFonteAux.equalsIgnoreCase("Roboto-Regular"))
            {
                nomeFonte = "fonts/" + nomeFonteAux + ".ttf";
            }
            else if (nomeFonteAux.equalsIgnoreCase("cochin"))
            {
                nomeFonte = "fonts/cochin.ttc";
            }
            else
            {
                nomeFonte = "fonts/" + nomeFonteAux + ".otf";
            }
        }
        // Without a stored value, night mode falls back to "NAO".
        if (preferencias.contains("MODO_NOTURNO")) {
            modo_noturno = preferencias.getString("MODO_NOTURNO", null);
        }
        else {modo_noturno = modo_noturno_default;}
    }

    /**
     * Each verse becomes a justified div with a blue number, black text and two line breaks; an
     * empty list returns "".
     */
    public String formatar_texto(ArrayList<ListaVersiculos> lista_versiculos) //funcão transfere os dados da lista para o textoview e altera a cor do numero do versiulo
    {
        String textoAprovar = "";
        for (int cursor = 0; cursor < lista_versiculos.size(); cursor++)
        {
            textoAprovar = textoAprovar + "<div align='justify'><font color='blue'>" + lista_versiculos.get(cursor).versiculo + "</font>" + " " +
                    "<font color='black'>" + lista_versiculos.get(cursor).texto + "</font>" + "<br><br>" + "</div>";
        }
        return textoAprovar;
    }

    /**
     * Same markup as formatar_texto, but the verse whose number matches textoASublinhar, ignoring
     * case, is wrapped in <u> tags.
     */
    public String formatar_texto_sublinhar(ArrayList<ListaVersiculos> lista_versiculos, String textoASublinhar) //funcão transfere os dados da lista para o textoview e altera a cor do numero do versiulo
    {
        String textoAprovar = "";
        for (int cursor = 0; cursor < lista_versiculos.size(); cursor++)
        {
            textoAprovar = textoAprovar + "<div align='justify'><font color='blue'>";
            if (textoASublinhar.equalsIgnoreCase(lista_versiculos.get(cursor).versiculo)) //Se o versiculo da lista for igual ao verso passado como parametro, então sublinha com titulo
            {
                textoAprovar = textoAprovar + "<u>";
                textoAprovar = textoAprovar + lista_versiculos.get(cursor).versiculo + "</font>" + " " +
                        "<font color='black'>" + lista_versiculos.get(cursor).texto + "</u></font>" + "<br><br>" + "</div>";
            }
            else //Senão, continua a correção
            {
                textoAprovar = textoAprovar + lista_versiculos.get(cursor).versiculo + "</font>" + " " +
                        "<font color='black'>" + lista_versiculos.get(cursor).texto + "</font>" + "<br><br>" + "</div>";
            }

        }
        return textoAprovar;
    }

    /**
     * The 2-second delay gives the TextView time to lay out, since getLayout() returns null before
     * the first layout pass.
     */
    public void posicionar_texto(final String textoAProcurar)
    {
        final ScrollView sv = (ScrollView)findViewById(R.id.scrollViewId);

        sv.postDelayed(new Runnable()
        {
            public void run()
            {
                // Finds the first occurrence of the search text in the displayed plain text, maps
                // that character offset to its line, and scrolls the ScrollView to the top of that
                // line.
                int posisaoTextoAProcurar = textoVersiculo.getText().toString().indexOf(textoAProcurar); //pega a posição do texto
                int linhaATocarLayoutOffSet = textoVersiculo.getLayout().getLineForOffset(posisaoTextoAProcurar); //pega o layout de acordo com a posição do texto
                int linhaATocar = textoVersiculo.getLayout().getLineTop(linhaATocarLayoutOffSet); // pega a posição topo da linha
                sv.scrollTo(0, linhaATocar);
            }
        }, 2000);
    }

    /**
     * Scrolls the chapter text to the top after the same 2-second delay used by posicionar_texto.
     */
    public void posicionar_texto_no_topo_versiculo()
    {
        final ScrollView sv = (ScrollView)findViewById(R.id.scrollViewId);

        sv.postDelayed(new Runnable()
        {
            public void run()
            {
                sv.scrollTo(0, 0);
            }
        }, 2000);
        listaLeitura.setSelected(true);
    }

    public void posicionar_texto_listview()
    {
        // Posting runs the selection after the list has laid out its new adapter.
        listaLeitura.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Verse numbers start at 1 and rows at 0, so verse 7 selects row 6;
                // numeroVersiculo comes from the intent and is not changed by navigation.
                listaLeitura.setSelection(Integer.valueOf(numeroVersiculo) - 1);
                listaLeitura.setSelected(true);
            }});
    }

    /**
     * Scans backward from inicio for a newline and stores the match in PosCursorTralha; index 0 is
     * never checked, and the result is -1 for null, empty or no match.
     */
    private int seachCharacterTras(String text, int inicio)
    {

        if ((text == null) || (text.isEmpty()))
        {
            return -1;
        }

        // inicio must be a valid index of text; a larger value throws
        // StringIndexOutOfBoundsException at charAt.
        for (int i = inicio; i > 0; i--)
        {
            if (text.charAt(i) == '\n')
            {
                PosCursorTralha = i;
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans forward from inicio to the end for a newline, stores the match in PosCursorAsterisco,
     * and returns its index, or -1 for null, empty or no match.
     */
    private int searchCharacterFrente(String text, int inicio)
    {

        if ((text == null) || (text.isEmpty()))
        {
            return -1;
        }

        for (int i = inicio; i < text.length(); i++)
        {
            if (text.charAt(i) == '\n')
            {
                PosCursorAsterisco = i;
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // onResume runs after this and reloads the preferences again before rebuilding the list.
        preferencias(); //Recarrega fonte e cor das preferencias
    }

    @Override
    protected void onResume()
    {
        // Rebuilding the adapter here applies any font, size or night-mode change made while the
        // screen was hidden.
        super.onResume();
        preferencias();

        setListViewAdapter(versiculoSelSub);
        posicionar_texto_listview();
    }

    private void setListViewAdapter(ArrayList<ListaVersiculos> listaVersiculos)
    {
        // Appends one false flag for each verse in versiculoSelSub, not in the parameter; callers
        // set versiculoSelSub to the same list first.
        for (int i=0; i<versiculoSelSub.size(); i++) { isVisible.add(false); }
        adapter = new VersiculoAdapter(this, listaVersiculos, imagem, nomeFonte, tamanhoFonte,isVisible,modo_noturno);
        listaLeitura.setAdapter(adapter);
        listaLeitura.setDividerHeight(1);
    }

    /**
     * Starts the current player through playUrl; errors are printed and ignored.
     */
    private void falarCapitulo()
    {
        try { playUrl(); } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * start() throws IllegalStateException if the player is not prepared; it is caught and printed
     * here.
     */
    private void playUrl()
    {
        try
        {
            player.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // para o audio e libera o MediaPlayer
    private void killMediaPlayer()
    {
        // stop() can throw in some player states, so it is caught on its own; release still runs,
        // and the null lets later calls skip the player.
        if (player != null) { try { player.stop();}catch(Exception e){e.printStackTrace();} player.release(); player = null; }
    }

    /**
     * Returns the verses of one book and chapter, opening and closing the connection around the
     * query; navigation treats an empty list as "no such chapter".
     */
    public ArrayList<ListaVersiculos> Busca_dados(int idLivro1, int idCapitulo1)
    {
        databaseAccess.open();
        ArrayList<ListaVersiculos> lista_testamento = databaseAccess.loadVersiculoPorLivroCapituloVerso(idLivro1, idCapitulo1);
        databaseAccess.close();
        return lista_testamento;
    }

    /**
     * Sets up a left-swipe menu with share and mark items on the listView layout, backed by
     * ListDataAdapter over versiculoSelSub.
     */
    private void initControls() {

        mListView = (SwipeMenuListView) findViewById(R.id.listView);

        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        mListDataAdapter = new ListDataAdapter();
        mListView.setAdapter(mListDataAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "share" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(48, 177, 245)));
                // set item width
                openItem.setWidth(dp2px(90));
                openItem.setIcon(R.drawable.compartilhar);
                openItem.setTitle("Compartilhar");
                menu.addMenuItem(openItem);

                SwipeMenuItem markItem = new SwipeMenuItem(
                        getApplicationContext());

                markItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));

                markItem.setWidth(dp2px(90));
                markItem.setIcon(R.drawable.marcador);
                markItem.setTitle("Marcação");
                menu.addMenuItem(markItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
            {
                // The index follows the order in which the items were added: 0 is share and 1 is
                // mark.
                switch (index)
                {
                    case 0:
                        // The header uses numeroVersiculo from the intent, while the text comes
                        // from the swiped row.
                        String assunto = "Versículo " + nomeLivro + " " + idCapitulo1 + ":" + numeroVersiculo;
                        String textoACompartilhar = assunto + "\n\n" + versiculoSelSub.get(position).texto + "\n\n" +
                                "Bíblia Sagrada, Nova Versão Transformadora\n" +
                                "Copyright © 2016 por Casa Publicadora Exemplo.\n" +
                                "Todos os direitos reservados.\n";
                        compartilhar(assunto, textoACompartilhar);
                        break;

                    case 1:
                        // Refreshes the swipe list before opening the mark screen for the single
                        // swiped verse.
                        mListDataAdapter.notifyDataSetChanged();
                        {
                            String IdVersiculo = "";
                            Intent phoneIntent = new Intent(LeituraActivity.this, MarcacaoActivity.class);
                            IdVersiculo = versiculoSelSub.get(position).versiculo;

                            phoneIntent.putExtra("nomeLivro", nomeLivro);
                            phoneIntent.putExtra("idLivro", versiculoSelSub.get(position).livroId);
                            phoneIntent.putExtra("idCapitulo", idCapitulo1);
                            // Unlike the mark button, a single verse number is sent here as a
                            // String, not as a list.
                            phoneIntent.putExtra("numeroVersiculo", IdVersiculo);
                            phoneIntent.putExtra("texto", versiculoSelSub.get(position).texto);
                            startActivity(phoneIntent);
                            break;
                        }

                }
                // false : close the menu; true : not close the menu
                return true;
            }
        });

        // set MenuStateChangeListener
        mListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {

                // swipe end
            }
        });
    }



    /**
     * Converts density-independent pixels to pixels: at density 2.0, 90 dp becomes 180 px,
     * truncated to int.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Sends plain text through the system chooser; a store link is appended to the body, not to
     * the subject.
     */
    public void compartilhar(String assunto, String textoACompartilhar)
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, assunto);
        textoACompartilhar = textoACompartilhar + "https://play.google.com/store/apps/details?id=com.example.app";
        sendIntent.putExtra(Intent.EXTRA_TEXT, textoACompartilhar);
        startActivity(Intent.createChooser(sendIntent, "Compartilhar versículo"));
    }

    //Mostras o checkbox para selecionar mais que um versiculo na listview
    public void mostrar_checkbox_listaLeitura()
    {
        // Needs at least one flag in isVisible; the first flag stands for the whole list, since
        // all flags are flipped together.
        if (isVisible.get(0) == false)
        {
            for (int i=0; i<versiculoSelSub.size(); i++)
            {
                // Flips every row's flag; notifyDataSetChanged runs on each pass, and the last
                // call leaves the list redrawn.
                if (isVisible.get(i) == true) { isVisible.set(i, false); }
                else { isVisible.set(i, true); }
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            // When the checkboxes are already shown, the selection is cleared before they are
            // hidden, so no hidden row stays selected.
            adapter.removeSelection();
            for (int i=0; i<versiculoSelSub.size(); i++)
            {
                if (isVisible.get(i) == true) { isVisible.set(i, false); }
                else { isVisible.set(i, true); }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row adapter for the swipe list, reading versiculoSelSub by position; getItem and getItemId
     * are not used for lookups and return null and 0.
     */
    class ListDataAdapter extends BaseAdapter {

        class ViewHolder {
            TextView mTextView1;
        }

        /**
         * A single holder field is reassigned on each getView call; each row view keeps its own
         * holder in its tag.
         */
        ViewHolder holder;

        @Override
        public int getCount() {
            return versiculoSelSub.size();
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            View v = convertView;
            // A new row is inflated only when no recycled view is passed in; recycled rows reuse
            // the holder stored in their tag.
            if (v == null) {
                holder = new ViewHolder();

                v = getLayoutInflater().inflate(R.layout.list_item, null);
                holder.mTextView1 = (TextView) v.findViewById(R.id.textView);

                v.setTag(holder);

            } else {
                holder = (ViewHolder) v.getTag();
            }
            // Loads the typeface from the asset path in nomeFonte unless nomeFonte equals
            // "Roboto-Regular", ignoring case, in which case the system sans-serif is used.
            if (!nomeFonte.equalsIgnoreCase("Roboto-Regular"))
            {
                Typeface tf = Typeface.createFromAsset(getAssets(), nomeFonte);
                holder.mTextView1.setTypeface(tf);
            }
            else
            {
                holder.mTextView1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }

            holder.mTextView1.setTextSize(tamanhoFonte);

            String texto = "<font color='blue'><small>" + versiculoSelSub.get(pos).versiculo + "</small></font>" + " " +
                    "<font color='black' size='"+tamanhoFonte+"'>" + versiculoSelSub.get(pos).texto + "</font>";
            // FROM_HTML_MODE_LEGACY needs API 24; above M, which covers API 24 and later, the
            // two-argument fromHtml is used, and older versions use the one-argument form.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                holder.mTextView1.setText(android.text.Html.fromHtml(texto, android.text.Html.FROM_HTML_MODE_LEGACY));
            }
            else {
                holder.mTextView1.setText(android.text.Html.fromHtml(texto));
                }

            return v;
        }
    }

} //final do Activity
