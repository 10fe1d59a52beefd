/*
 * Checks Android runtime permissions and asks the system only for those not yet granted.
 */
package teste.claudio.com.biblioteca;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permissoes {
    /**
     * Returns true when every permission is already granted, including when none are passed.
     * Otherwise it requests the missing ones under requestCode and returns false. The result then
     * arrives later through the activity's permission callback.
     */
    public static boolean validate(Activity activity, int requestCode, String... permissions) {
        List<String> list = new ArrayList<>();
        for(String permission : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if(!ok) {
                list.add(permission);
            }
        }
        //verifica se lista está vazia
        if(list.isEmpty()){
            return true; // permissão concedida
        }
        // converte lista para o array
        String[] newPermissions = new String[list.size()];
        // Fills the pre-sized array in place.
        list.toArray(newPermissions);

        //solicita permissão
        ActivityCompat.requestPermissions(activity, newPermissions, requestCode);
        return false;
    }
}
