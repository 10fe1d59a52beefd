/*
 * Styles the support action bar of an AppCompat activity. atributos shows the bar, fills its
 * background through setActionBarColor and sets a white HTML title. It then sets a back arrow
 * tinted with itens_action_bar. getColor chooses how to look up a color by API level.
 */
package teste.claudio.com.biblioteca;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;

public class ActionBarAtributos {
    public static void atributos(AppCompatActivity act, int cor_fundo, String titulo){
        // Every call here assumes the activity has a support action bar.
        act.getSupportActionBar().show();
        ActionBarAtributos.setActionBarColor(act, cor_fundo);
        // The title is parsed as HTML, so markup inside titulo is interpreted too.
        act.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"WHITE\">"+titulo+"</font>"));
        act.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(act, R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and replaces its pixels with the tint color.
        upArrow.setColorFilter(act.getResources().getColor(R.color.itens_action_bar), PorterDuff.Mode.SRC_ATOP);
        act.getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    public static void setActionBarColor(AppCompatActivity act, int cor_fundo) {
        ColorDrawable colorDrawable = new ColorDrawable(getColor(act, cor_fundo));
        act.getSupportActionBar().setBackgroundDrawable(colorDrawable);
    }

    public static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // From API 23 it uses ContextCompat; older levels use Resources.getColor.
        if (version >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
