/*
 * Shows the reader's help screen. onCreate styles the action bar with a title, a background image
 * and a tinted up arrow, then builds a fixed HTML page describing the app's features and loads it
 * into a WebView. Pictures in the page are named by bare file names and are found in the app's
 * assets through the base URL passed at load time. Tapping the up arrow ends the activity, which
 * returns to whatever screen started it; other menu items fall through to the default handling.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class AjudaActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate only after setContentView, since the lookup needs the inflated layout.
     */
    WebView myWebView;
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before findViewById below; without the inflated layout the WebView lookup would
        // return null.
        setContentView(R.layout.activity_ajuda);

        ActionBarAtributos.atributos(this, R.color.fundo_generico, "AJUDA AO LEITOR");
        // Set after the helper call, so this image is the background the bar ends up with.
        Drawable drawable = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(drawable);

        // Enables the up button and replaces its icon with the stock back arrow tinted in the same
        // color given to the helper; SRC_ATOP paints the color only over the arrow's opaque
        // pixels, so its shape is kept.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        myWebView  = (WebView) findViewById(R.id.webview);

        // Configuracoes do WebView
        myWebView.getSettings().setJavaScriptEnabled(true);

        // The page is one hard-coded Portuguese string with per-paragraph inline styles, headings
        // at 45px and body text at 40px. The stylesheet in the head is fetched from a public font
        // service over the network, while every image is a relative file name resolved on the
        // local base URL.
        html = "<html>" +

                "            <head>" +
                "            <link href=" +
                "https://fonts.googleapis.com/css?family=Lato&display=swap" +
                "' rel='stylesheet'>" +
                "            </head>" +

                "            <body>" +

                "            <div style='position:absolute;margin-left:10;margin-right:10;margin-top:10px;height:145px;z-index:1'>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>INTRODUÇÃO </b>" +
                "<img src='ajuda.png' width=40 height=40 style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "O aplicativo Biblia NVT foi desenvolvido para permitir a leitura da Biblia. " +
                "Para isto conta com funções como seleção de Livros, Capítulos e Versículos." +
                "            </p>" +

                "            <p style='text-align:justify;font-family:'Lato'';font-size:40px'>As funções básicas" +
                " do aplicativo são: leitura dos Livros, filtro por palavra-chave, versículo do Dia e versículo marcado." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>FILTRO E VERSÍCULOS DO DIA/MARCADO </b>" +
                "<img src='menu3pontospng.png' width=40 height=40' style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Ao selecionar este ícone na tela inicial, o aplicativo mostrará um quadro com as opções" +
                " Filtro por Palavra-chave, Versículo do Dia e Versículo Marcado." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>BÍBLIA FALADA </b>" +
                "<img src='playround.png' width=40 height=40' style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Ao selecionar este ícone na tela de leitura, o aplicativo reproduzirá o áudio do capítulo do livro" +
                " selecionado." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>NAVEGAR ENTRE CAPÍTULOS </b>" +
                "<img src='seta_circulo_esquerda76.png' width=40 height=40 style='vertical-align:middle'>" +
                "<img src='seta_circulo_direita76.png' width=40 height=40 style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Na tela de leitura o leitor poderá navegar para o versículo anterior ou posterior com o auxílio" +
                " das setas." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>COMPARTILHAR </b>" +
                "<img src='share.png' width=40 height=40 style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato;font-size:40px'>" +
                "O aplicativo permite o compartilhamento dos versículos na tela de leitura através do ícone." +
                " Para isto o leitor deverá selecionar um ou mais versículos e clicar neste ícone, e o aplicativo ir" +
                "á mostrar uma segunda tela na qual aparecerão as ferramentas do smartphone de compartilhamento." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>COPIAR </b>" +
                "<img src='copy.png' width=40 height=40 style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Para realizar cópias de um ou mais versículos o leitor deverá selecionar os versículos " +
                "através de um longo clique e clicar no botão Copiar. Com isso poderá proceder com a" +
                " cópia para outro aplicativo." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>MARCAÇÕES </b>" +
                "<img src='marcar.png' width=40 height=40 style='vertical-align:middle'></p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Para realizar a marcação dos versículos o leitor deverá selecionar fazendo um" +
                " longo clique no(s) versículo(s) desejados(s) e clicar o ícone. O aplicativo mostrará uma nova" +
                " tela com as opções para entrar com um nome qualquer que lembre este(s) versículo(s)." +
                " O aplicativo então salvará esta marcação internamente." +
                " Na tela principal há um ícone na parte inferior da tela que permite ao leitor" +
                " visualizar todas as marcações realizadas." +
                "            Ao confirmar a marcação do(s) versículos o app gerará uma <u>Notificação</u> " +
                "para indicar ao leitor que há um ou mais versículo(s) marcados. " +
                "Ao clicar nesta Notificação (dentro ou fora do app) o app mostrará a tela de Lista de Versículos marcados." +
                "            </p>" +

                "            <p style='font-family:'Lato';font-size:45px'><b>AJUSTES, LIVROS E SOM </b>" +
                "<img src='engrenagem76.png' width=40 height=40 style='vertical-align:middle'>" +
                "<img src='livros.png' width=40 height=40 style='vertical-align:middle'>" +
                "<img src='audio.png' width=40 height=40 style='vertical-align:middle'>;</p>" +

                "            <p style='text-align:justify;font-family:'Lato';font-size:40px'>" +
                "Na tela de leitura há estes três ícones. Com o ícone Livros o leitor poderá voltar para a" +
                " primeira tela de seleção de livros de forma mais rápida. Com o ícone Ajustes poderá" +
                " selecionar as fontes e os tamanhos desejados, além do fundo para leitura noturna. Com o" +
                " ícone Som será mostrado o painel de Som." +
                "</p>" +
                "            </div>" +
                "            </body>" +
                "            </html>";

        // The asset base URL makes relative sources such as ajuda.png resolve to files in the
        // app's assets folder, so each image named in the page must exist there. The utf-8
        // encoding keeps the accented letters intact, and the null history URL leaves the history
        // entry at its default.
        myWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /**
     * Only the up arrow (android.R.id.home) is handled: finish() closes this screen and returning
     * true marks the event consumed; every other item goes to the superclass.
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
