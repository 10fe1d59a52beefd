/*
 * Reads and updates a bundled SQLite Bible database through one shared instance. It lists books
 * from BOOKS and reads chapters, verses and text from BIBLIA joined to BOOKS. Bookmarks are kept
 * as DATAMARCACAO and TITULOMARCACAO columns on BIBLIA rows, and a per-date verse rotation lives
 * in VERSICULOSDIA. getInstance builds the single instance around a DatabaseOpenHelper, and open
 * must run before any query, since every method uses the database field it sets. Each query method
 * runs SQL, walks the cursor, copies columns into Livros, ListaVersiculos, Marcacao or plain
 * strings, and closes the cursor. Several methods also overwrite shared fields such as the _r
 * strings and the ids list, so those fields reflect only the latest call.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper: the constructor is private, so callers reach the one object through
 * getInstance, and every method shares its database handle and its instance fields.
 */
public class DatabaseAccess {
    private static String DBPATH = "/Users/usuario/data/data/br.com.mundocristao.bblianvt/databases/";
    private static String DBNAME = "BIBLIA_NVT_AJUSTADO.sqlite";
    private static DatabaseAccess instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private ArrayList<String> itens;
    /**
     * Book ids gathered by the latest call that fills it (getQuotes, getQuotesLivroNome,
     * loadVersiculo). Several other loading methods replace it with a new empty list, so it never
     * accumulates across calls.
     */
    private ArrayList<Integer> ids;

    /**
     * Holds the SQL last built by loadVersiculo or one of the two
     * loadVersiculoPorLivroCapituloVerso methods. The other methods build their SQL in local
     * variables.
     */
    private String sqlQuery;

    /**
     * Each loop fills these from the current cursor row before building a result object. They keep
     * the last row's values after a method returns, and loadVersiculoDodia reads data_r as an
     * earlier call left it.
     */
    private String livroId_r,titulo_r,data_r,livro_r,capitulo_r,versiculo_r,nome_r,testamento_r,texto_r;

    /**
     * Copies of the search term prepared by loadVersiculo: Procurar is lowercased inside its loop,
     * ProcurarDigitado keeps the typed case, ProcurarDigitadoComEspacos wraps it in single spaces,
     * and ProcurarDigitadoCapitalizado upper-cases only its first character.
     */
    private String Procurar;
    private String ProcurarDigitado;
    private String ProcurarDigitadoComEspacos;
    private String ProcurarDigitadoCapitalizado;
    /**
     * Per-row match flag for loadVersiculo, set back to false for each row before the containment
     * checks run.
     */
    private Boolean achouTexto;
    private String texto;
    private String abreviacao_r;

    /**
     * Only creates the helper; no database is opened until open is called.
     */
    private DatabaseAccess(Context context)
    {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Creates the instance lazily on the first call. Later calls ignore their context and return
     * the same object, which keeps the helper built from the first context.
     */
    public static DatabaseAccess getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Must run before any query or update, because every method dereferences database, which stays
     * null until this call.
     */
    public  void open()
    {
        this.database = openHelper.getWritableDatabase();
    }
    public void close()
    {
        // Lets close run before open, while database is still null. After closing, open must be
        // called again before further queries.
        if(database != null){
            this.database.close();
        }

    }

    /**
     * Turns every BOOKS row into a Livros built from its name, its id and the flag true, and
     * records each id in ids. There is no ORDER BY, so the order is whatever SQLite returns.
     */
    public ArrayList<Livros> getQuotes(){
        ArrayList<Livros> quotes = new ArrayList<Livros>();
        String Column_Nome_Livro = "BOOK_NAME";
        String Column_Id_Livro = "BOOK_ID";
        String Column_Testamento_Livro = "TESTAMENT";
        String Tabela = "BOOKS";

        String sqlQueryLivro = "SELECT " + Column_Nome_Livro + "," + Column_Id_Livro + ","+ Column_Testamento_Livro + " FROM " + Tabela;

        //cursor ponteiro na tabela
        Cursor cursorLivro = database.rawQuery(sqlQueryLivro,null);

        //retorna o índice da coluna




        int iIdLivro = cursorLivro.getColumnIndex(Column_Id_Livro);
        int iNomeLivro = cursorLivro.getColumnIndex(Column_Nome_Livro);


        itens = new ArrayList<String>();
        ids = new ArrayList<Integer>();


        // On an empty cursor, moveToFirst leaves it past the end, so isAfterLast is true at once
        // and the body never runs. Every loop in this class uses this shape, so an empty result
        // gives an empty list.
        for(cursorLivro.moveToFirst();!cursorLivro.isAfterLast();cursorLivro.moveToNext()) {
            livroId_r = cursorLivro.getString(iIdLivro);
            nome_r = cursorLivro.getString(iNomeLivro);
            quotes.add(new Livros(nome_r,livroId_r,true));
            // parseInt requires BOOK_ID to hold only decimal digits; any other value throws
            // NumberFormatException.
            ids.add(Integer.parseInt(cursorLivro.getString(iIdLivro)));
        }

        cursorLivro.close();

        return quotes;
    }
    /**
     * Returns the BOOK_ID of each BOOKS row whose BOOK_NAME equals nomeLivro exactly, with the
     * name bound as a parameter. No exact match gives an empty list, and two books sharing a name
     * give two ids, both also appended to ids.
     */
    public ArrayList<String> getQuotesLivroNome(String nomeLivro){
        ArrayList<String> quotes = new ArrayList<String>();
        String Column_Id_Livro = "BOOK_ID";
        String Tabela = "BOOKS";


        String sqlQueryLivro = "SELECT " + Column_Id_Livro + " FROM " + Tabela + " WHERE BOOK_NAME=?";

        //cursor ponteiro na tabela
        Cursor cursorLivro = database.rawQuery(sqlQueryLivro,new String[]{nomeLivro});

        //retorna o índice da coluna

        int iIdLivro = cursorLivro.getColumnIndex(Column_Id_Livro);


        itens = new ArrayList<String>();
        ids = new ArrayList<Integer>();


        for(cursorLivro.moveToFirst();!cursorLivro.isAfterLast();cursorLivro.moveToNext()) {
            Log.i("Resultado - ", "Id Livro: " + cursorLivro.getString(iIdLivro));
            quotes.add(cursorLivro.getString(iIdLivro));
            ids.add(Integer.parseInt(cursorLivro.getString(iIdLivro)));
        }

        cursorLivro.close();

        return quotes;
    }
    /**
     * Returns the TEXT of the rows matching book, chapter and verse, all three bound as string
     * parameters. Each matching row becomes one list entry, and no match gives an empty list.
     */
    public ArrayList<String> ObterTextoPorLivroCapituloVersiculo(String LivroId, String Capitulo, String Versiculo){
        ArrayList<String> quotes = new ArrayList<String>();
        String Column_Texto = "TEXT";

        String Tabela = "BIBLIA";


        String sqlQueryTexto = "SELECT " + Column_Texto + " FROM " + Tabela + " WHERE BOOK_ID=? AND CHAPTER=? AND VERSE=?";

        //cursor ponteiro na tabela
        Cursor cursorTexto = database.rawQuery(sqlQueryTexto,new String[]{LivroId, Capitulo, Versiculo});

        //retorna o índice da coluna

        int iTexto = cursorTexto.getColumnIndex(Column_Texto);

        itens = new ArrayList<String>();
        ids = new ArrayList<Integer>();


        for(cursorTexto.moveToFirst();!cursorTexto.isAfterLast();cursorTexto.moveToNext()) {
            Log.i("Resultado - ", "Texto: " + cursorTexto.getString(iTexto));
            quotes.add(cursorTexto.getString(iTexto));
        }

        cursorTexto.close();

        return quotes;
    }

    /**
     * Returns one book's distinct chapter numbers as strings. GROUP BY BOOK_ID, CHAPTER folds all
     * verse rows of a chapter into one row, so a book with 3 chapters of 20 verses each yields 3
     * entries, not 60. No ORDER BY is given, so the order is left to SQLite.
     */
    public List<String> getCapitulos(int livro){
        List<String> quotes = new ArrayList<String>();
        String Column_Capitulo_Livro = "CHAPTER";
        String Column_BookId_Livro = "BOOK_ID";
        String Tabela = "BIBLIA";

        String sqlQueryLivro = "SELECT " + Column_Capitulo_Livro + "," + Column_BookId_Livro + " FROM " + Tabela + " WHERE BOOK_ID = " + livro + " GROUP BY " + Column_BookId_Livro + "," + Column_Capitulo_Livro ;
        //cursor ponteiro na tabela
        Cursor cursorLivro = database.rawQuery(sqlQueryLivro,null);

        int iIdCapitulo = cursorLivro.getColumnIndex(Column_Capitulo_Livro);

        for(cursorLivro.moveToFirst();!cursorLivro.isAfterLast();cursorLivro.moveToNext()) {
            Log.i("Resultado - ", "Id Livro: " + cursorLivro.getString(iIdCapitulo));
            quotes.add(cursorLivro.getString(iIdCapitulo));
        }

        cursorLivro.close();

        return quotes;
    }

    /**
     * Returns the verse numbers of one chapter as strings, one per distinct VERSE through the
     * three-column GROUP BY. TEXT is selected, but only VERSE is read from the cursor.
     */
    public List<String> getNumerosVersiculos(int livroId, int capitulo){
        List<String> quotes = new ArrayList<String>();
        String Column_Texto = "TEXT";
        String Column_Versiculo = "VERSE";
        String Column_Capitulo_Livro = "CHAPTER";
        String Column_BookId_Livro = "BOOK_ID";
        String Tabela = "BIBLIA";

        String sqlQueryLivro = "SELECT " + Column_Versiculo + "," + Column_Texto + " FROM " + Tabela + " WHERE BOOK_ID = " + livroId + " AND CHAPTER = " + capitulo + " GROUP BY " + Column_BookId_Livro + "," + Column_Capitulo_Livro + "," + Column_Versiculo;
        //cursor ponteiro na tabela
        Cursor cursorLivro = database.rawQuery(sqlQueryLivro,null);

        int iVersiculoId = cursorLivro.getColumnIndex(Column_Versiculo);


        for(cursorLivro.moveToFirst();!cursorLivro.isAfterLast();cursorLivro.moveToNext()) {
            quotes.add(cursorLivro.getString(iVersiculoId));
        }

        cursorLivro.close();

        return quotes;
    }

    /**
     * Builds a single HTML fragment holding a whole chapter, ordered by VERSE; a chapter with no
     * rows gives an empty string.
     */
    public String getVersiculos(int livroId, int capitulo){
        String Column_Texto = "TEXT";
        String Column_Versiculo = "VERSE";

        String Tabela = "BIBLIA";
        String textoTodosVersiculos = "";

        String sqlQueryLivro = "SELECT " + Column_Versiculo + "," + Column_Texto + " FROM " + Tabela +
                " WHERE BOOK_ID = " + livroId + " AND CHAPTER = " + capitulo +
                " ORDER BY " + Column_Versiculo;


        //cursor ponteiro na tabela
        Cursor cursorLivro = database.rawQuery(sqlQueryLivro,null);

        int iVersiculoId = cursorLivro.getColumnIndex(Column_Versiculo);
        int iTextoId = cursorLivro.getColumnIndex(Column_Texto);


        for(cursorLivro.moveToFirst();!cursorLivro.isAfterLast();cursorLivro.moveToNext()) {
            // Each verse adds its number in blue and its text in black, then a line break. For
            // example, verse 1 with text abc adds <font color='blue'>1</font> <font
            // color='black'>abc</font><br>.
            textoTodosVersiculos = textoTodosVersiculos + "<font color='blue'>" + cursorLivro.getString(iVersiculoId) + "</font> " + "<font color='black'>" + cursorLivro.getString(iTextoId) + "</font><br>";
        }

        cursorLivro.close();
        return textoTodosVersiculos;
    }
    /**
     * Returns the VERSICULOSDIA rows already stamped with dataEnviado in DATADIA. The match is
     * exact string equality, so the caller's date text must have the same format as the stored
     * value. The last four ListaVersiculos arguments are empty strings.
     */
    public ArrayList<ListaVersiculos> Verificar_versiculo_dia(String dataEnviado){
        String Column_Data = "DATADIA";
        String Column_Livro = "LIVRO";
        String Column_Capitulo = "CAPITULO";
        String Column_Versiculo = "VERSICULO";

        String Tabela = "VERSICULOSDIA";

        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();

        String sqlquery = "SELECT " + Column_Data + "," + Column_Livro + "," + Column_Capitulo + "," + Column_Versiculo + " FROM " + Tabela + " WHERE " + Column_Data + "=?;";
        //cursor ponteiro na tabela
        Cursor cursor = database.rawQuery(sqlquery,new String[]{dataEnviado});

        int iData = cursor.getColumnIndex(Column_Data);
        int iLivro = cursor.getColumnIndex(Column_Livro);
        int iCapitulo = cursor.getColumnIndex(Column_Capitulo);
        int iVersiculo = cursor.getColumnIndex(Column_Versiculo);

        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()) {
            data_r = cursor.getString(iData);
            livro_r = cursor.getString(iLivro);
            capitulo_r = cursor.getString(iCapitulo);
            versiculo_r = cursor.getString(iVersiculo);
            mWords.add(new ListaVersiculos(data_r,livro_r,capitulo_r,versiculo_r,"","","",""));
        }

        cursor.close();

        return mWords;
    }
    /**
     * Picks one VERSICULOSDIA row whose DATADIA is still NULL. The break after the first add means
     * the list holds at most one entry, and it is empty once every row is stamped. With no ORDER
     * BY, which unstamped row comes first is left to SQLite.
     */
    public ArrayList<ListaVersiculos> Buscar_versiculo_dia_data_nula(){
        String Column_Data = "DATADIA";
        String Column_Livro = "LIVRO";
        String Column_Capitulo = "CAPITULO";
        String Column_Versiculo = "VERSICULO";

        String Tabela = "VERSICULOSDIA";

        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();

        String sqlquery = "SELECT " + Column_Data + "," + Column_Livro + "," + Column_Capitulo + "," + Column_Versiculo + " FROM " + Tabela + " WHERE " + Column_Data + " IS NULL";
        //cursor ponteiro na tabela
        Cursor cursor = database.rawQuery(sqlquery,null);

        int iData = cursor.getColumnIndex(Column_Data);
        int iLivro = cursor.getColumnIndex(Column_Livro);
        int iCapitulo = cursor.getColumnIndex(Column_Capitulo);
        int iVersiculo = cursor.getColumnIndex(Column_Versiculo);

        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()) {
            data_r = cursor.getString(iData);
            livro_r = cursor.getString(iLivro);
            capitulo_r = cursor.getString(iCapitulo);
            versiculo_r = cursor.getString(iVersiculo);
            mWords.add(new ListaVersiculos(data_r,livro_r,capitulo_r,versiculo_r,"","","",""));
            break;
        }

        cursor.close();

        return mWords;
    }
    /**
     * Writes datadia onto the VERSICULOSDIA rows that match the book, chapter and verse of the
     * list's first entry, the shape Buscar_versiculo_dia_data_nula returns. The list must hold at
     * least one element, since get(0) on an empty list throws IndexOutOfBoundsException. Every row
     * sharing that book, chapter and verse gets the date.
     */
    public void atualizarVersiculoDoDia(String datadia, ArrayList<ListaVersiculos> dados_primeiro_dia){
        String Tabela,Column_Data,Column_Livro,Column_Capitulo,Column_Versiculo,sqlquery;

        Tabela = "VERSICULOSDIA";
        Column_Data = "DATADIA";
        Column_Livro = "LIVRO";
        Column_Capitulo = "CAPITULO";
        Column_Versiculo = "VERSICULO";

        sqlquery = "update " + Tabela + " set " + Column_Data + " = ?" + " where " + Column_Livro + " = ?" +
                " and " + Column_Capitulo + " = ? and " + Column_Versiculo +
                " = ?";

        database.execSQL(sqlquery, new Object[]{datadia, dados_primeiro_dia.get(0).livro,
                dados_primeiro_dia.get(0).capitulo, dados_primeiro_dia.get(0).versiculo});
    }
    /**
     * Clears DATADIA on every VERSICULOSDIA row. Afterwards Buscar_versiculo_dia_data_nula finds
     * unstamped rows again, and Verificar_versiculo_dia finds none for any date.
     */
    public void atualizarTabelaVersiculoDoDia(){
        String Tabela,Column_Data,sqlquery;

        Tabela = "VERSICULOSDIA";
        Column_Data = "DATADIA";

        sqlquery = "update " + Tabela + " set " + Column_Data + " = null " ;

        database.execSQL(sqlquery);
    }
    /**
     * Sets DATADIA on every row to one fixed literal, the reverse of
     * atualizarTabelaVersiculoDoDia. Afterwards Buscar_versiculo_dia_data_nula returns an empty
     * list.
     */
    public void atualizarTabelaVersiculoDoDiaTeste(){
        String Tabela,Column_Data,sqlquery;

        Tabela = "VERSICULOSDIA";
        Column_Data = "DATADIA";

        sqlquery = "update " + Tabela + " set " + Column_Data + " = '5/9/2018' " ;

        database.execSQL(sqlquery);
    }
    /**
     * Fetches a verse by book name, chapter and verse, all bound as parameters, joining BIBLIA to
     * BOOKS on BOOK_ID; the break keeps only the first row. The aliases CAPITULO, VERSICULO,
     * TESTAMENTO and NAME must match the getColumnIndex lookups below, because a missing name
     * gives index -1 and getString then fails.
     */
    public ArrayList<ListaVersiculos> loadVersiculoDodia(String nome_texto, String CapituloVersiculoDoDia, String VersiculoVersiculoDoDia) {
        String Column_Texto = "TEXT";
        String Column_Name = "BOOK_NAME";
        String Column_Versiculo = "VERSE";
        String Column_Capitulo = "CHAPTER";
        String Column_Testamento_Livro = "TESTAMENT";
        String Column_Nome_Livro = "NAME";
        String Column_Id_Livro = "BOOK_ID";
        String Alias_Capitulo = "CAPITULO";
        String Alias_Versiculo = "VERSICULO";
        String Alias_Testamento = "TESTAMENTO";

        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();
        String sqlQuery = "SELECT BO."
                + Column_Id_Livro + " AS " + Column_Id_Livro + ", BO." + Column_Name + " as " + Column_Nome_Livro + "," + "BI." + Column_Capitulo + " as " + Alias_Capitulo + " ," + "BI." + Column_Texto + " as " + Column_Texto + "," + "BI." + Column_Versiculo + " as " + Alias_Versiculo +
                ", BO." + Column_Testamento_Livro + " as " + Alias_Testamento +
                " FROM " + "BIBLIA BI" + ", " + "BOOKS BO WHERE BI." + Column_Id_Livro + " = BO." + Column_Id_Livro + " AND BO." + Column_Name + "=? AND BI." + Column_Capitulo + "=? AND BI." + Column_Versiculo + " = ? ; ";
        Cursor c = database.rawQuery(sqlQuery, new String[]{nome_texto, CapituloVersiculoDoDia, VersiculoVersiculoDoDia});
        int iTestamento = c.getColumnIndex(Alias_Testamento);
        int iCapitulo_Livro = c.getColumnIndex(Alias_Capitulo);
        int iVersiculo = c.getColumnIndex(Alias_Versiculo);
        int iTexto = c.getColumnIndex(Column_Texto);
        int iNomeLivro = c.getColumnIndex(Column_Nome_Livro);
        int iIdLivro = c.getColumnIndex(Column_Id_Livro);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            testamento_r = c.getString(iTestamento);
            capitulo_r = c.getString(iCapitulo_Livro);
            versiculo_r = c.getString(iVersiculo);
            texto_r = c.getString(iTexto);
            nome_r = c.getString(iNomeLivro);
            livroId_r = c.getString(iIdLivro);
            // The first argument is the field data_r, so the date comes from whichever earlier
            // call last set it, such as Verificar_versiculo_dia. The book name fills both the
            // second and the fifth argument.
            mWords.add(new ListaVersiculos(data_r,nome_r,capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,testamento_r));
            break;
        }
        c.close();
        return mWords;
    }

        /**
         * Runs a BIBLIA and BOOKS join narrowed by queryAdd, then keeps in Java only the rows
         * whose text contains the search term as a separate word. queryAdd is appended directly
         * after the join condition, so it must be empty or begin with a continuation such as AND
         * or ORDER BY. Matching rows get an empty date, and their book id goes into ids.
         */
        public ArrayList<ListaVersiculos> loadVersiculo(String queryAdd, String ProcurarTexto) {
            String Column_Texto = "TEXT";
            String Column_Name = "NAME";
            String Column_Versiculo = "VERSICULO";
            String Column_Capitulo = "CAPITULO";
            String Column_Testamento = "TESTAMENTO";
            String Column_Book_id = "BOOK_ID";
            String Column_Nome_Livro = "BOOK_NAME";
            String Column_Testamento_Livro = "TESTAMENT";
            String Column_Chapter = "CHAPTER";
            String Column_Verse = "VERSE";
        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();

        Procurar = ProcurarTexto;
        ProcurarDigitado = ProcurarTexto;
        ProcurarDigitadoComEspacos = " " + ProcurarTexto + " ";
        // ProcurarTexto must hold at least one character, since substring(0, 1) on an empty string
        // throws StringIndexOutOfBoundsException. For amor this gives Amor, while a term that is
        // already capitalized stays the same.
        ProcurarDigitadoCapitalizado = ProcurarTexto.substring(0, 1).toUpperCase() + ProcurarTexto.substring(1);


        // The CASE turns the TESTAMENT codes AT and NT into the full testament names; any other
        // code yields NULL in TESTAMENTO.
        sqlQuery = "SELECT BO."
                + Column_Nome_Livro +  " as " + Column_Name  + "," + "CASE when BO." + Column_Testamento_Livro + " = 'AT' then 'Antigo Testamento' when BO." + Column_Testamento_Livro + " = 'NT' then 'Novo Testamento'" + "END AS " + Column_Testamento + ","
                + "BI." + Column_Book_id + " as " + Column_Book_id + "," + "BI." + Column_Chapter + " AS " + Column_Capitulo +

                ", BI." + Column_Verse + " AS " + Column_Versiculo + "," + "BI." + Column_Texto + " AS " + Column_Texto +
                " FROM " + "BIBLIA BI, BOOKS BO WHERE BI.BOOK_ID = BO.BOOK_ID " + queryAdd;
        Cursor c = database.rawQuery(sqlQuery, null);
        int iTestamento = c.getColumnIndex(Column_Testamento);
        int iCapitulo_Livro = c.getColumnIndex(Column_Capitulo);
        int iVersiculo = c.getColumnIndex(Column_Versiculo);
        int iTexto = c.getColumnIndex(Column_Texto);
        int iNomeLivro = c.getColumnIndex(Column_Name);
        int iId = c.getColumnIndex(Column_Book_id);

        ids = new ArrayList<Integer>();


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            testamento_r = c.getString(iTestamento);
            capitulo_r = c.getString(iCapitulo_Livro);
            versiculo_r = c.getString(iVersiculo);
            texto_r = c.getString(iTexto);
            nome_r = c.getString(iNomeLivro);
            livroId_r = c.getString(iId);
            texto = texto_r;
            // A row matches when any of five checks hits: the term between spaces, its capitalized
            // form between spaces, the typed term followed by a comma or a semicolon, or its
            // lowercase form between spaces. For amor, the text o amor, e matches through the
            // comma check. A text that begins with amor or ends with amor. matches none, since
            // every check needs a space before the term.
            achouTexto = false;
            if (texto.contains(ProcurarDigitadoComEspacos)){
                achouTexto = true;
            }
            if (texto.contains(" " + ProcurarDigitadoCapitalizado + " ")){
                achouTexto = true;
            }
            if (texto.contains(" " + ProcurarDigitado + ",")){
                achouTexto = true;
            }
            if (texto.contains(" " + ProcurarDigitado + ";")){
                achouTexto = true;
            }
            // Running this on every row leaves the value unchanged after the first pass. The typed
            // and capitalized checks above still use their own unchanged copies.
            Procurar = Procurar.toLowerCase();
            if (texto.contains(" " + Procurar + " ")){
                achouTexto = true;
            }
            if (achouTexto == true){
                mWords.add(new ListaVersiculos("",nome_r,capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,testamento_r));
                // The book id is added once per matching verse, so a book with 5 matching verses
                // appears 5 times in ids.
                ids.add(Integer.parseInt(c.getString(iId)));
            }
        }
        c.close();
        return mWords;
    }
    /**
     * Loads every verse of one chapter in VERSE order, with the book name and the raw TESTAMENT
     * code attached. The first two ListaVersiculos arguments are empty strings, and ids is left
     * empty.
     */
    public ArrayList<ListaVersiculos> loadVersiculoPorLivroCapituloVerso(int livroId,int capitulo) {
        String Column_Texto = "TEXT";
        String Column_Name = "NAME";
        String Column_Versiculo = "VERSICULO";
        String Column_Capitulo = "CAPITULO";
        String Column_Testamento = "TESTAMENTO";
        String Column_Book_id = "BOOK_ID";
        String Column_Nome_Livro = "BOOK_NAME";
        String Column_Testamento_Livro = "TESTAMENT";
        String Column_Chapter = "CHAPTER";
        String Column_Verse = "VERSE";
        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();


        sqlQuery = "SELECT "
                + "BI." + Column_Book_id + "," + "B." + Column_Nome_Livro + " AS " + Column_Name + "," + "B." + Column_Testamento_Livro + " AS " + Column_Testamento + "," + "BI." + Column_Chapter + " AS " + Column_Capitulo +
                ", BI." + Column_Verse + " AS " + Column_Versiculo + ", " + "BI." + Column_Texto + " AS " + Column_Texto +
                " FROM " + "BIBLIA BI," + "BOOKS B WHERE BI." + Column_Book_id + " = B." + Column_Book_id +
                " AND BI." + Column_Book_id + " =  " + livroId + " AND BI." + Column_Chapter + " = " + capitulo +
                " ORDER BY BI." + Column_Verse;
        Cursor c = database.rawQuery(sqlQuery, null);
        int iTestamento = c.getColumnIndex(Column_Testamento);
        int iCapitulo_Livro = c.getColumnIndex(Column_Capitulo);
        int iVersiculo = c.getColumnIndex(Column_Versiculo);
        int iTexto = c.getColumnIndex(Column_Texto);
        int iNomeLivro = c.getColumnIndex(Column_Name);
        int iId = c.getColumnIndex(Column_Book_id);

        ids = new ArrayList<Integer>();


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            testamento_r = c.getString(iTestamento);
            capitulo_r = c.getString(iCapitulo_Livro);
            versiculo_r = c.getString(iVersiculo);
            texto_r = c.getString(iTexto);
            nome_r = c.getString(iNomeLivro);
            livroId_r = c.getString(iId);
            mWords.add(new ListaVersiculos("","",capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,testamento_r));
        }
        c.close();
        return mWords;
    }
    /**
     * Uses the same join as loadVersiculoPorLivroCapituloVerso, narrowed to one verse number. It
     * gives one entry per stored row with that verse and none when the verse is absent. The int
     * arguments go into the SQL as plain numbers.
     */
    public ArrayList<ListaVersiculos> loadVersiculoPorLivroCapituloVersoDetalhe(int livroId,int capitulo,int verso_selecionado) {
        String Column_Texto = "TEXT";
        String Column_Name = "NAME";
        String Column_Versiculo = "VERSICULO";
        String Column_Capitulo = "CAPITULO";
        String Column_Testamento = "TESTAMENTO";
        String Column_Book_id = "BOOK_ID";
        String Column_Nome_Livro = "BOOK_NAME";
        String Column_Testamento_Livro = "TESTAMENT";
        String Column_Chapter = "CHAPTER";
        String Column_Verse = "VERSE";
        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();


        sqlQuery = "SELECT "
                + "BI." + Column_Book_id + "," + "B." + Column_Nome_Livro + " AS " + Column_Name + "," + "B." + Column_Testamento_Livro + " AS " + Column_Testamento + "," + "BI." + Column_Chapter + " AS " + Column_Capitulo +
                ", BI." + Column_Verse + " AS " + Column_Versiculo + ", " + "BI." + Column_Texto + " AS " + Column_Texto +
                " FROM " + "BIBLIA BI," + "BOOKS B WHERE BI." + Column_Book_id + " = B." + Column_Book_id +
                " AND BI." + Column_Book_id + " =  " + livroId + " AND BI." + Column_Chapter + " = " + capitulo +
                " AND BI." + Column_Verse + " = " + verso_selecionado;
        Cursor c = database.rawQuery(sqlQuery, null);
        int iTestamento = c.getColumnIndex(Column_Testamento);
        int iCapitulo_Livro = c.getColumnIndex(Column_Capitulo);
        int iVersiculo = c.getColumnIndex(Column_Versiculo);
        int iTexto = c.getColumnIndex(Column_Texto);
        int iNomeLivro = c.getColumnIndex(Column_Name);
        int iId = c.getColumnIndex(Column_Book_id);

        ids = new ArrayList<Integer>();


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            testamento_r = c.getString(iTestamento);
            capitulo_r = c.getString(iCapitulo_Livro);
            versiculo_r = c.getString(iVersiculo);
            texto_r = c.getString(iTexto);
            nome_r = c.getString(iNomeLivro);
            livroId_r = c.getString(iId);
            mWords.add(new ListaVersiculos("","",capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,testamento_r));
        }
        c.close();
        return mWords;
    }
    /**
     * Bookmarks a verse by writing SQLite's DATETIME('NOW'), a UTC text in YYYY-MM-DD HH:MM:SS
     * form, together with the title, into that BIBLIA row. Marking the same verse again overwrites
     * both values, and a verse that does not exist updates nothing and raises no error.
     */
    public void inserirMarcacao(String titulo, String texto, int livroId, int capitulo, int versiculo) {
        String Tabela = "BIBLIA";
        String Column_Book_id = "BOOK_ID";
        String Column_Capitulo = "CHAPTER";
        String Column_Versiculo = "VERSE";
        String Column_Data = "DATAMARCACAO";
        String Column_Titulo = "TITULOMARCACAO";

        // o título é passado como parâmetro para aceitar apóstrofos
        String sqlQuery = "UPDATE " + Tabela + " SET " + Column_Data + "=" + "DATETIME(" + "'NOW'" + ")" + ", " +
                Column_Titulo + "=?" +
                " WHERE " + Column_Book_id + " = " + livroId + " AND " + Column_Capitulo + " = " + capitulo +
                " AND " + Column_Versiculo + "=" + versiculo;

        database.execSQL(sqlQuery, new Object[]{titulo});

    }
    /**
     * Removes a bookmark by setting both bookmark columns to empty strings, not NULL.
     * loadMarcacoes and loadMarcacoesHome exclude both NULL and empty dates, so the verse drops
     * out of both lists.
     */
    public void excluirMarcacao(String livroId, String capitulo, String versiculo) {
        String Tabela = "BIBLIA";
        String Column_Book_id = "BOOK_ID";
        String Column_Capitulo = "CHAPTER";
        String Column_Versiculo = "VERSE";
        String Column_Data = "DATAMARCACAO";
        String Column_Titulo = "TITULOMARCACAO";

        String sqlQuery = "UPDATE " + Tabela + " SET " + Column_Data + "=" + "''" + ", " +
                Column_Titulo + "=" + "''" + "" + " WHERE " + Column_Book_id + " = ? AND " + Column_Capitulo + " = ?" +
                " AND " + Column_Versiculo + "=?";
        database.execSQL(sqlQuery, new Object[]{livroId, capitulo, versiculo});
    }
    /**
     * Lists bookmarked verses newest first. DATAMARCACAO holds DATETIME text whose fields run from
     * year down to second, so a descending text sort is also a descending time sort. The second
     * Marcacao argument is an empty string.
     */
    public ArrayList<Marcacao> loadMarcacoes(){

        ArrayList<Marcacao> mWords = new ArrayList<Marcacao>();

        String Column_Texto = "TEXT";
        String Column_Name = "NAME";
        String Column_Versiculo = "VERSICULO";
        String Column_Capitulo = "CAPITULO";
        String Column_Titulo = "TITULOMARCACAO";
        String Column_Data = "DATAMARCACAO";
        String Column_id_livro = "LIVROID";
        String Column_Nome_Livro = "BOOK_NAME";
        String Column_Book_id = "BOOK_ID";
        String Column_Chapter = "CHAPTER";
        String Column_Verse = "VERSE";


        String sqlQuery = "SELECT "
                + "BO." + Column_Nome_Livro + " as " + Column_Name + ", " + "BI." + Column_Book_id + " as " + Column_id_livro + "," + "BI." + Column_Chapter + " as " + Column_Capitulo + " ," + "BI." + Column_Texto + " as " + Column_Texto + "," + "BI." + Column_Verse + " as " + Column_Versiculo + ", " + "BI." + Column_Data + " as " + Column_Data + ","
                + "BI." + Column_Titulo + " as " + Column_Titulo
                + " FROM BIBLIA BI, BOOKS BO WHERE BI.BOOK_ID = BO.BOOK_ID AND BI." + Column_Data + " IS NOT NULL AND BI." + Column_Data + " <> ''" +
                " ORDER BY " + Column_Data + " DESC";

        Cursor c = database.rawQuery(sqlQuery, null);


        int iData = c.getColumnIndex(Column_Data);
        int iTitulo = c.getColumnIndex(Column_Titulo);
        int iLivro_id = c.getColumnIndex(Column_id_livro);
        int iCapitulo = c.getColumnIndex(Column_Capitulo);
        int iVersiculo = c.getColumnIndex(Column_Versiculo);
        int iNome_Livro = c.getColumnIndex(Column_Name);
        int iTexto = c.getColumnIndex(Column_Texto);

        ids = new ArrayList<Integer>();


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            livroId_r = c.getString(iLivro_id);
            data_r = c.getString(iData);
            titulo_r = c.getString(iTitulo);
            capitulo_r = c.getString(iCapitulo);
            versiculo_r = c.getString(iVersiculo);
            nome_r = c.getString(iNome_Livro);
            texto_r = c.getString(iTexto);

            mWords.add(new Marcacao(data_r,"",capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,titulo_r));
        }

        c.close();
        return mWords;

    }
    /**
     * Runs the same query as loadMarcacoes but keeps only the first row, the most recent bookmark,
     * as a ListaVersiculos. The date goes in the first argument, and the last argument, which
     * other loaders fill with the testament, gets the marker M. The list is empty when nothing is
     * bookmarked.
     */
    public ArrayList<ListaVersiculos> loadMarcacoesHome(){
        ArrayList<ListaVersiculos> mWords = new ArrayList<ListaVersiculos>();
        String Column_Texto = "TEXT";
        String Column_Name = "NAME";
        String Column_Versiculo = "VERSICULO";
        String Column_Capitulo = "CAPITULO";
        String Column_Titulo = "TITULOMARCACAO";
        String Column_Data = "DATAMARCACAO";
        String Column_id_livro = "LIVROID";
        String Column_Nome_Livro = "BOOK_NAME";
        String Column_Book_id = "BOOK_ID";
        String Column_Chapter = "CHAPTER";
        String Column_Verse = "VERSE";

        String sqlQuery = "SELECT "
                + "BO." + Column_Nome_Livro + " as " + Column_Name + ", " + "BI." + Column_Book_id + " as " + Column_id_livro + "," + "BI." + Column_Chapter + " as " + Column_Capitulo + " ," + "BI." + Column_Texto + " as " + Column_Texto + "," + "BI." + Column_Verse + " as " + Column_Versiculo + ", " + "BI." + Column_Data + " as " + Column_Data + ","
                + "BI." + Column_Titulo + " as " + Column_Titulo
                + " FROM BIBLIA BI, BOOKS BO WHERE BI.BOOK_ID = BO.BOOK_ID AND BI." + Column_Data + " IS NOT NULL AND BI." + Column_Data + " <> ''" +
                " ORDER BY " + Column_Data + " DESC";
        Cursor c = database.rawQuery(sqlQuery, null);

        int iData = c.getColumnIndex(Column_Data);
        int iTitulo = c.getColumnIndex(Column_Titulo);
        int iLivro_id = c.getColumnIndex(Column_id_livro);
        int iCapitulo = c.getColumnIndex(Column_Capitulo);
        int iVersiculo = c.getColumnIndex(Column_Versiculo);
        int iNome_Livro = c.getColumnIndex(Column_Name);
        int iTexto = c.getColumnIndex(Column_Texto);

        ids = new ArrayList<Integer>();


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            livroId_r = c.getString(iLivro_id);
            data_r = c.getString(iData);
            titulo_r = c.getString(iTitulo);
            capitulo_r = c.getString(iCapitulo);
            versiculo_r = c.getString(iVersiculo);
            nome_r = c.getString(iNome_Livro);
            texto_r = c.getString(iTexto);
            mWords.add(new ListaVersiculos(data_r,nome_r,capitulo_r,versiculo_r,nome_r,texto_r,livroId_r,"M"));
            break;
        }
        c.close();
        return mWords;
    }

    /**
     * Looks up the abbreviations for one book id and returns the one read from the last matching
     * row. SQLite matches the mixed-case table and column names regardless of case.
     */
    public String getAbreviacoesLivros(String livroId){

        String Column_abreviacao = "Abbreviation";
        String Column_Book_id = "Book_id";
        String Tabela = "Abbreviations";
        ArrayList<AbreviacaoLivros>mAbreviacoes = new ArrayList<AbreviacaoLivros>();



        String sqlQueryAbreviacoes = "SELECT " + Column_abreviacao + " FROM " + Tabela + " WHERE " + Column_Book_id + " = ?";

        Cursor c = database.rawQuery(sqlQueryAbreviacoes,new String[]{livroId});


        int iAbreviacao = c.getColumnIndex(Column_abreviacao);

        itens = new ArrayList<String>();
        ids = new ArrayList<Integer>();

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()) {
            abreviacao_r = c.getString(iAbreviacao);
            mAbreviacoes.add(new AbreviacaoLivros(abreviacao_r));
        }
        c.close();

        return abreviacao_r;
    }
}
