/*
 * Splash screen that shows the main layout and, after a two-second delay, opens the book list. The
 * activity posts itself as the Runnable on a Handler created in onCreate, so run executes on the
 * main thread once the delay expires.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity implements  Runnable {
    String permissions[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    int idLivro1 = 0;
    int idCapitulo1 = 0;
    String idCapitulo = "0";
    String numeroVersiculo = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();

        // Splash screen: opens the book list after two seconds
        Handler handler = new Handler();
        handler.postDelayed(this, 2000);

    }
    @Override
    public void run() {
        Intent intent = new Intent(MainActivity.this,
                LivrosActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in the book list does
        // not come back here.
        finish();

    }
}
