/*
 * Static screen that shows the activity_nvt layout under a styled action bar. ActionBarAtributos
 * is called with the fundo_generico color and the text NVT. After that, the background drawable is
 * set and the up arrow is enabled and tinted.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import teste.claudio.com.biblioteca.ActionBarAtributos;

public class NVTActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvt);
        ActionBarAtributos.atributos(this, R.color.fundo_generico, "NVT");
        Drawable myDrawable = getResources().getDrawable(
                                    R.drawable.aberturasemnvt);
        // Applied after the helper call, so it replaces any background that call may have set.
        getSupportActionBar().setBackgroundDrawable(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }
}
