/*
 * Reads the PREFERENCE_FONTE and PREFERENCE_TAMANHO flags from the default shared preferences,
 * returning false when a key has never been stored.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {

    public static boolean isFontSelecionado(Context context) {
        //PREFERENCE_FONTE

        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPref.getBoolean("PREFERENCE_FONTE", false);
    }
    public static boolean isSizeSelecionado(Context context) {
        //PREFERENCE_TAMANHO

        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPref.getBoolean("PREFERENCE_TAMANHO", false);
    }
}
