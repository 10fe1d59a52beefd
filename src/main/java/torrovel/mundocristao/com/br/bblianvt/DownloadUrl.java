package torrovel.mundocristao.com.br.bblianvt;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the whole response body of a URL as text.
 */
public class DownloadUrl {

    /**
     * Returns "" when anything fails before the body is fully read, because the exception is only
     * logged. Only an IOException from closing the stream reaches the caller.
     */
    public String readUrl(String mUrl) throws IOException {
        String dados = "";
        InputStream leitura = null;
        HttpURLConnection conexaoHttp = null;

        try {
// pega a url inserida e faz a conexão da mesma
            URL url = new URL(mUrl);
            conexaoHttp = (HttpURLConnection) url.openConnection();
            conexaoHttp.connect();
//pega o que ela retorna e depois vai ler
            leitura = conexaoHttp.getInputStream();
//Faz a leitura dos dados da url, linha por linha, mas precisa transformar em String como o inputStream,
//Então a solução é jogar em um Buffer e depois converter para string
            BufferedReader br = new BufferedReader(new InputStreamReader(leitura));

            StringBuffer sb = new StringBuffer();
            String linha = "";
            while ((linha = br.readLine()) != null) {
                // readLine drops line terminators and nothing is added back, so "a\nb" comes back
                // as "ab".
                sb.append(linha);
            }
            //converte sb para string e passa para o dados
            dados = sb.toString();
//            mostra o valor de daddos a cada leitura (É um mostrador chamado logCat, do próprio Android)
            Log.d("downloadUrl", dados.toString());
//fecha a conexão
            br.close();


        } catch (Exception e) {
            // No rethrow; the caller cannot tell a failed request from an empty body.
            Log.d("Exception", e.toString());
        } finally {
//A diferença entre o catch e o finally é que ele sempre é chamando independente de dar exception ou não.
            //No catch somente se der Exception
            if (leitura != null) {
                // A failure while closing here escapes through the method's throws clause.
                leitura.close();
            }
            if (conexaoHttp != null) {
                conexaoHttp.disconnect();
            }
        }
        return dados;
    }
}
