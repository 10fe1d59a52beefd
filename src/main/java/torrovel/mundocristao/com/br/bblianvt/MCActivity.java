/*
 * Shows a screen with its own action bar title and background, plus a tinted up arrow that closes
 * the screen. onOptionsItemSelected handles the up press by finishing the activity, which returns
 * to the screen that opened it.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class MCActivity extends AppCompatActivity{

    WebView myWebView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mc);


        ActionBarAtributos.atributos(this,R.color.fundo_generico,"EDITORA EXEMPLO");


        Drawable draw = this.getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(draw);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
        // The arrow uses the same colour resource as the title set by ActionBarAtributos, so the
        // two match.
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
        // android.R.id.home is the id the action bar gives the up arrow; every other item goes to
        // the default handling.
        if(itemId== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
