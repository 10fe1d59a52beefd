/*
 * Opens the Bible SQLite file that ships in the app's assets through SQLiteAssetHelper, using that
 * file's name and version 1. It also has a manual route: checkDataBase tries to open the file at
 * DBPATH plus DBNAME read-only, and createDataBase, when that open fails, copies the asset to that
 * path.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "BIBLIA_NVT_AJUSTADO.sqlite";
    private static final int DATABASE_VERSION=1;
    private Context context;
// Criação de objetos aplicação acessando diretamente a pasta database do Android
    private static String DBNAME=DATABASE_NAME;
    private static String DBPATH = "/Users/usuario/data/data/br.com.mundocristao.bblianvt/databases/";

    public DatabaseOpenHelper(Context context) {
        // DATABASE_NAME is both the name given to the helper here and the asset that copyDatabase
        // opens, so the two always refer to the same file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public void copyDatabase() throws IOException{
        String outFileName = DBPATH + DBNAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        InputStream myInputs = context.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which stops the loop; writing only length
        // bytes keeps the last partial 1024-byte chunk from being padded.
        while((length=myInputs.read(buffer))>0){
            myOutput.write(buffer,0,length);
        }
        myInputs .close();
        myOutput.flush();
        myOutput.close();
    }

    private void createDataBase() throws Exception{
        boolean dbExist = checkDataBase();
        if( dbExist){
        }else{
            this.getReadableDatabase();
            try {
                this.copyDatabase();
                } catch(IOException e){
                // The IOException is rethrown as an Error, which is unchecked and not a subclass
                // of Exception, so a caller's catch (Exception) will not stop it.
                throw new Error("Não foi possível copiar o arquivo");
            }
        }
    }
    private boolean checkDataBase(){
        SQLiteDatabase db = null;
        try{
            db = SQLiteDatabase.openDatabase(DBPATH + DBNAME,null,SQLiteDatabase.OPEN_READONLY);
            db.close();
        }catch(SQLiteException e){
        }
        // db is non-null only when openDatabase returned; a SQLiteException leaves it null, so
        // true means the file at that path opened read-only.
        return db != null ? true : false;
    }

}
