package teste.claudio.com.biblioteca;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class mensagem {

    // Copia o texto para a área de transferência
    public static void setClipboard(Context context, String texto) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("texto", texto));
    }

    // Mostra o texto em um toast
    public static void msg(Context context, String texto) {
        Toast.makeText(context, texto, Toast.LENGTH_SHORT).show();
    }
}
