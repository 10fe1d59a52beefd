package teste.claudio.com.biblioteca;

import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class manipularTextos {

    public void posicionar_texto(final String textoAProcurar, final TextView tvDestino, final ScrollView sv) {

        // The 2000 ms delay gives the TextView time to be laid out, because getLayout() is null
        // before layout.
        sv.postDelayed(new Runnable() {

            @Override
            public void run() {

                //INiCIALIZANDO VARIAVEL INT QUE RECEBE O INDEX, A PARTIR DA POSISAO 0 DO TXT COM A VARIAVEL textoAProcurar
                int textoProcurado = tvDestino.getText().toString().indexOf(textoAProcurar);

                //OBTEM A INFORMAÇÃO DE ONDE ESTA O CURSOR, BUSCANDO PELO textoProcurado (LINE == LINHA)
                int numeroLinhaLayout = tvDestino.getLayout().getLineForOffset(textoProcurado);

                //OBTENDO A INFORMAÇÃO ONDE EMCONTROU A LINHA(NUMERO PIXEL DO TOPO AO N LINHA)
                int alturaLinha = tvDestino.getLayout().getLineTop(numeroLinhaLayout);

                //SETANDO A POSIÇÃO VERTICAL COMO SENDO A POSISAO ALCANÇADA PELA POSIÇÃO NA LINHA, TOPO AO N LINHA
                sv.scrollTo(0, alturaLinha);
            }
        }, 2000);
    }

    public void posicionar_texto_no_topo_versiculo(final ScrollView sv) {

        // Uses the same delay as posicionar_texto, so if both are called the one posted last runs
        // last.
        sv.postDelayed(new Runnable() {

            @Override
            public void run() {
                sv.scrollTo(0, 0);
            }
        }, 2000);
    }

    /**
     * Each verse becomes one justified div, with its number in blue, its text in black, and a
     * blank line after it. An empty list gives "".
     */
    public String formatar_texto(ArrayList<ListaVersiculos> lista){
        String texto="";
        for( int i = 0; i < lista.size(); i++) {
            texto = texto + "<div align='justify'><font color='blue'>" + lista.get(i).getVersiculo() + "</font> <font color='black'>" + lista.get(i).getTexto() + "</font><br><br></div>";
        }
        return texto;
    }
}
