/*
 * Test helper shared by the activity tests: limpar runs around each test, and sql writes rows
 * straight into the app database.
 */
package torrovel.mundocristao.com.br.bblianvt;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Clears the program's static state, which outlives each test's application, and edits the database. */
final class EstadoEstatico {
    private EstadoEstatico() {
    }

    static void limpar() throws Exception {
        // The DatabaseAccess singleton is reset through reflection, so the next getInstance builds
        // a new one for the current test application.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LivrosActivity.dataModels = null;
        LeituraActivity.textoVersiculo = null;
        LeituraActivity.listaLeitura = null;
        LeituraActivity.oneTimeOnly = 0;
    }

    static void sql(String comando, Object... valores) {
        // Each command opens and closes its own helper and leaves the DatabaseAccess singleton as
        // it was.
        DatabaseOpenHelper ajudante = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        ajudante.getWritableDatabase().execSQL(comando, valores);
        ajudante.close();
    }
}
