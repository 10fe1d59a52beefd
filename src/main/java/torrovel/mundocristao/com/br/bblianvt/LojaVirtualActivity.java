/*
 * Shows the virtual store screen with its own action bar title and background, plus an up arrow
 * tinted with the same colour resource that is passed to ActionBarAtributos.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class LojaVirtualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_virtual);

        ActionBarAtributos.atributos(this, R.color.fundo_generico, "LOJA VIRTUAL");

        Drawable draw = this.getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(draw);

        // This class has no onOptionsItemSelected, so pressing up is left to AppCompatActivity's
        // default handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


    }//Fim do metodo
}
