/*
 * Builds rounded-rectangle GradientDrawables for use as backgrounds.
 */
package teste.claudio.com.biblioteca;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;

public class BordaArredondada {
    public static GradientDrawable Borda_arrendondada(AppCompatActivity act, int cor_fundo, int cor_borda){
        GradientDrawable gradientDrawable = new GradientDrawable();
        // cor_borda is used as the corner radius in pixels, not as a color.
        gradientDrawable.setCornerRadius(cor_borda);
        gradientDrawable.setColor(act.getResources().getColor(cor_fundo));
        return gradientDrawable;
    }

    /**
     * This method sets only the radius, so the fill stays at the drawable's default.
     */
    public GradientDrawable Borda_arrendondada_botao(AppCompatActivity act, int cor_fundo, int cor_borda){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cor_borda);
        return gradientDrawable;
    }
}
