/*
 * Formats the current time as dd/MM/yyyy in the default time zone and also keeps the last result
 * in the static DataDia.
 */
package torrovel.mundocristao.com.br.bblianvt;

import java.text.SimpleDateFormat;

public class TratamentoDatas {
    static String DataDia;

    public static String trazerdataDia() {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat dfDt = new SimpleDateFormat("dd/MM/yyyy");
        DataDia = dfDt.format(timestamp);
        return DataDia;
    }

}
