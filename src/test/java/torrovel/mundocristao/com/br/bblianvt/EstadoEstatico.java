package torrovel.mundocristao.com.br.bblianvt;

import java.lang.reflect.Field;

/** Clears the program's static state, which outlives each test's application. */
final class EstadoEstatico {
    private EstadoEstatico() {
    }

    static void limpar() throws Exception {
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LivrosActivity.dataModels = null;
        LeituraActivity.textoVersiculo = null;
        LeituraActivity.listaLeitura = null;
    }
}
