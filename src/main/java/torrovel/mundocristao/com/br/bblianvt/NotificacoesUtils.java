/*
 * Posts a high-priority notification for a marked verse. Tapping it opens ListaMarcacaoActivity
 * with the verse's book, chapter and verse, placed above its parent activity in the back stack.
 * The caller's numero is the notification id, the badge number and the PendingIntent request code.
 * On Android O and later the notification is tied to the "TORROVEL" channel, which is created
 * before notify is called.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

public class NotificacoesUtils {
    public static final String ACAO_NOTIFICACAO = "dominando.android.notification.ACAO_NOTIFICACAO";
    public static final String ACAO_DELETE = "dominando.android.notification.DELETE_NOTIFICACAO";

    // Criando uma notificação e chamando a ListaMarcacaoActivity
    public static void criarNotificacaoSimples(Context context, String texto, String numeroVerAtual, int numero, String chaveNoficacao, Integer idLivro1, Integer idCapitulo1, Integer numeroVersiculo) {

        // ListaMarcacaoActivity será chamada quando o usuário clicar
        PendingIntent p = criarPendingIntent(context, texto, numero, chaveNoficacao, idLivro1, idCapitulo1, numeroVersiculo);

        // Builds an android.resource URI pointing at a raw resource inside the app's own package,
        // used as the notification sound.
        String uriString = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getPackageName() + "/" + "raw" + "/" + "thai";
        Uri sound = Uri.parse(uriString);

        NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
        bigStyle.setBigContentTitle("Versículo(s) marcados(s)");
        bigStyle.addLine(numeroVerAtual);
        // Capitalises the first character: "no princípio" becomes "No princípio". texto must not
        // be empty, or substring(0, 1) throws.
        bigStyle.addLine(texto.substring(0, 1).toUpperCase().concat(texto.substring(1)));


        // The channel id given here must match the channel created below. Defaults, sound and
        // priority set on the builder govern devices before O; from O on, the channel's importance
        // applies.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "TORROVEL")
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_app_24x24_red)
                .setColor(Color.RED)
                .setContentTitle("Bíblia NVT")
                .setContentText(texto.substring(0, 1).toUpperCase().concat(texto.substring(1)))
                .setSound(sound)
                .setNumber(numero)
                .setStyle(bigStyle)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(p);


        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "TORROVEL"; // The id of the channel.
            builder.setChannelId(channelId);}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        CharSequence name = "TorroVel";// The user-visible name of the channel.
        // The channel is created on every call; its importance is high, matching the builder's
        // priority.
        NotificationChannel mChannel = new NotificationChannel("TORROVEL", name, NotificationManager.IMPORTANCE_HIGH);// Create the channel for the notification
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);


        // A later call with the same numero replaces this notification instead of adding a new
        // one.
        notificationCompat.notify(numero, builder.build());

    }

    // Criando um PendingIntent para chamar a ListaMarcacaoActivity
    private static PendingIntent criarPendingIntent(Context context, String acao, int idNotificacao, String chaveNoficacao, Integer idLivro1, Integer idCapitulo1, Integer numeroVersiculo) {
        Intent it;
        it = new Intent(context, ListaMarcacaoActivity.class);

        Bundle bundle = new Bundle();
        // putInt unboxes its Integer arguments, so idLivro1, idCapitulo1 and numeroVersiculo must
        // be non-null.
        bundle.putInt("idLivro1", idLivro1);
        bundle.putInt("idCapitulo1", idCapitulo1);
        bundle.putString("numeroVersiculo", numeroVersiculo.toString());
        // This extra is always the fixed "123", whatever chaveNoficacao is passed in.
        bundle.putString("chaveNoficacao", "123");
        it.putExtras(bundle);

        //cria pilha de onde voltará
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the activity's declared parent chain, so Back from the opened screen goes to that
        // parent rather than leaving the app.
        stackBuilder.addParentStack(ListaMarcacaoActivity.class);
        stackBuilder.addNextIntent(it);

        // CLEAR_TOP with SINGLE_TOP reuses an existing ListaMarcacaoActivity on top instead of
        // stacking a second copy.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code is the notification's id, so each notification keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT only refreshes the extras of the same id.
        return stackBuilder.getPendingIntent(
                idNotificacao, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
