/*
 * Lets the user choose a reading font, a text size and a night-mode flag, stores them in a private
 * SharedPreferences file, and applies size and font to LeituraActivity's static verse TextView.
 * onCreate binds the views, fills the spinner, then calls preferencias() to load saved values into
 * the widgets before any listener is attached. After that, the switch, seek bar and spinner
 * listeners only update the fields tamanho, modoNoturnoSim, fonte and fonte_a_gravar. The apply
 * button reads those fields, writes them under TAMANHO_FONTE, NOME_FONTE and MODO_NOTURNO, and
 * closes the screen, while cancel and the up arrow close it without saving.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import teste.claudio.com.biblioteca.ActionBarAtributos;
import teste.claudio.com.biblioteca.BordaArredondada;

public class ConfiguracoesActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that both preferencias() and the apply button use; they must
     * agree on it or saved settings will not be found on the next visit.
     */
    private static final String ARQUIVO_PREFERENCIAS = "ArquivoPreferencias";
    private Switch modoNoturno;
    private SeekBar deslizar;
    private TextView txtSalvo1;
    private TextView txtLabel1;
    private TextView txtFonte1;
    private TextView txtFonteSel;
    private Button btnAplicar, btnCancelar, btnCancelarConfig;
    private Spinner combo;
    /**
     * Asset path built from the chosen spinner item, e.g. "brandon_light" becomes
     * "fonts/brandon_light.otf"; the apply button loads the typeface from it.
     */
    private String fonte;
    /**
     * Raw spinner item name that gets saved, so preferencias() can match it back to a spinner
     * position.
     */
    private String fonte_a_gravar;
    private String fonte_lido;

    String[] list = {"brandon_bld","brandon_light","cochin.ttc","cochinLTStd.otf"};
    /**
     * Current size in sp; starts at 0, is set by preferencias() to the saved value or 17, then
     * follows the seek bar.
     */
    private  int tamanho = 0;
    /**
     * Stored as the string "SIM" or "NAO" rather than a boolean.
     */
    private String modoNoturnoSim = "NAO";
    int MIN = 17;
    int MAX = 28;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_configuracoes);
        ActionBarAtributos.atributos(this, R.color.fundo_generico, "CONFIGURAÇÕES");
        Drawable background = getResources().getDrawable(R.drawable.aberturasemnvt);
        getSupportActionBar().setBackgroundDrawable(background);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tints the standard back arrow with fundo_generico using SRC_ATOP before installing it as
        // the up indicator.
        Drawable icone3 = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        icone3.setColorFilter(getResources().getColor(R.color.fundo_generico), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(icone3);

        combo = (Spinner) findViewById(R.id.comboFonte);
        deslizar = (SeekBar) findViewById(R.id.seekBarTamanho);
        txtSalvo1 = (TextView) findViewById(R.id.txt17pt);
        txtLabel1 = (TextView) findViewById(R.id.txtLabelTamanho);
        txtFonte1 = (TextView) findViewById(R.id.txtFonte);
        txtFonteSel = (TextView) findViewById(R.id.txtFonteSel);
        btnAplicar = (Button) findViewById(R.id.btnAplicar);
        btnCancelar = (Button) findViewById(R.id.btnCancel);
        modoNoturno = (Switch) findViewById(R.id.modoNoturno);
        btnCancelarConfig = (Button) findViewById(R.id.btnCancel);

        Typeface tfFonteConfig = Typeface.createFromAsset(getAssets(), "fonts/brandon_bld.otf");
        txtSalvo1.setTypeface(tfFonteConfig);
        txtLabel1.setTypeface(tfFonteConfig);
        txtFonte1.setTypeface(tfFonteConfig);
        txtFonteSel.setTypeface(tfFonteConfig);
        btnAplicar.setTypeface(tfFonteConfig);
        modoNoturno.setTypeface(tfFonteConfig);

        btnAplicar.setBackground(BordaArredondada.Borda_arrendondada(this, R.color.fundo_generico, 5));

        // Progress is used directly as the point size, so the bar spans 0 to 26, and the listener
        // below raises anything under 10 to 10.
        deslizar.setMax(26);  // Valor maximo
        // The spinner must be filled before preferencias(), which searches its items to restore
        // the saved font.
        addItemsOnSpinner2(); // Adiciona os itens a o Spinner / Combo

        // Runs before the listeners are set, so setChecked and setProgress here do not pass
        // through them; modoNoturnoSim and tamanho are assigned directly instead.
        preferencias(); // Verifica se existe configurações salvas

/*------------------------------- Listenner Switch -----------------------------------------------*/
        modoNoturno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if(isChecked){
                    modoNoturnoSim = "SIM";
                }else{
                    modoNoturnoSim = "NAO";
                }
            }
        });
/*--------------------------------- Listenner SeeKbar -------------------------------------------*/
        deslizar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Needed because the clamp in onProgressChanged can leave tamanho low: dragging to
                // 4 calls setProgress(10), whose nested callback sets tamanho to 10, then the
                // outer call sets it back to 4; on release this raises it to 10 and the label
                // shows "10pt".
                if (tamanho < 10){tamanho = 10; }
                txtSalvo1.setText(Integer.toString(tamanho) +"pt");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                txtSalvo1.setText(Integer.toString(tamanho) +"pt");

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
               // Keeps the bar itself from resting below 10.
               if (progress < 10){seekBar.setProgress(10); }

                tamanho = progress;
            }
        });

/*------------------------------------ Combo /Spinner -------------------------------------------*/
        combo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the item name into an asset path. Roboto-Regular gets .ttf, cochin gets
                // .ttc, and every other name gets .otf, e.g. "cochinLTStd-Bold" becomes
                // "fonts/cochinLTStd-Bold.otf".
                if(combo.getItemAtPosition(position).toString() == "Roboto-Regular"){
                    fonte = "fonts/"+"Roboto-Regular.ttf";
                }else if(combo.getItemAtPosition(position).toString() == "cochin"){
                    fonte = "fonts/"+"cochin.ttc";

                }
                else{
                    fonte = "fonts/"+ combo.getItemAtPosition(position).toString() + ".otf";
                }

            fonte_a_gravar = combo.getItemAtPosition(position).toString();
                // Both branches load the same path and preview it on txtFonteSel, so the user sees
                // the font before applying it.
                if(  combo.getItemAtPosition(position).toString().equalsIgnoreCase("Roboto-Regular")){
                    Typeface tfRol = Typeface.createFromAsset(ConfiguracoesActivity.this.getAssets(), fonte);
                    txtFonteSel.setTypeface(tfRol);


                }else {
                    Typeface tfn = Typeface.createFromAsset(ConfiguracoesActivity.this.getAssets(), fonte);
                    txtFonteSel.setTypeface(tfn);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
/*------------------------------------ Botao Aplicar --------------------------------------------*/
        btnAplicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Applies the same floor of 10 as the seek bar, so neither the reading screen nor
                // the saved value ever gets a size below 10 sp.
                if(tamanho<=9){tamanho = 10;}
                Toast.makeText(ConfiguracoesActivity.this, "Configurações realizadas!", Toast.LENGTH_SHORT).show();
                // Changes the reading screen's verse view at once through its static field,
                // besides storing the values below.
                LeituraActivity.textoVersiculo.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanho);

                // Depends on fonte having been set by onItemSelected for the current spinner
                // selection.
                Typeface tb = Typeface.createFromAsset(getAssets(), fonte);
                LeituraActivity.textoVersiculo.setTypeface(tb);

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences preferences = getSharedPreferences(ARQUIVO_PREFERENCIAS, 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("TAMANHO_FONTE", tamanho);
                editor.putString("NOME_FONTE", fonte_a_gravar);
                editor.putString("MODO_NOTURNO", modoNoturnoSim);
                // commit() writes synchronously, so the values are stored before finish() closes
                // the screen.
                editor.commit();
                finish();

            }
        });

        /*------------------------------------ Botao Cancelar ---------------------------------------*/
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

/*------------------------- Ações ActionBar --------------------------------------------------*/
    }
    /**
     * The up arrow closes the screen without saving, just like the cancel button.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
/*---------------------------------------Adiciona a lista no combobox -----------------------------*/
    public void addItemsOnSpinner2() {

        // The order here sets the spinner positions, and each name plus its extension must match a
        // file under fonts/ in the assets.
        List<String> list = new ArrayList<String>();
        list.add("brandon_bld");
        list.add("brandon_light");
        list.add("brandon_blk");
        list.add("brandon_med");
        list.add("brandon_reg");
        list.add("cochin");
        list.add("cochinLTStd-Bold");
        list.add("cochinLTStd");
        list.add("Roboto-Regular");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        combo.setAdapter(dataAdapter);
    }
/*-------------------------- Verifica configuraçoes Salvas ------------------------------------*/
    public void preferencias() {
        String TAMANHO = "TAMANHO_FONTE";
        String FONTE = "NOME_FONTE";
        String MODO = "MODO_NOTURNO";

        SharedPreferences preferences = getSharedPreferences(ARQUIVO_PREFERENCIAS, 0);

/* Tamanho de letras */
        if (preferences.contains(TAMANHO)) {

            // A stored 0 is treated as unset and replaced by the default of 17.
            tamanho = preferences.getInt(TAMANHO, 0);
            if (tamanho==0){tamanho = 17; }
            txtSalvo1.setText(tamanho +"pt");
            // Moves the bar to the saved size; since no listener is attached yet, tamanho is not
            // changed by this call.
            deslizar.setProgress(preferences.getInt(TAMANHO, tamanho));

        } else {
            tamanho = 17;
            txtSalvo1.setText(tamanho+"pt");
        }
/* Tipo da Fonte */
        if (preferences.contains(FONTE)) {

            fonte_lido = preferences.getString(FONTE , null);
            // Case-insensitive linear search over the items; if none matches, the spinner keeps
            // its default first item, brandon_bld.
            for (int i = 0; i < combo.getCount(); i++){
                if(combo.getItemAtPosition(i).toString().equalsIgnoreCase(fonte_lido)) {
                    combo.setSelection(i);
                    break;
                }
            }
        }
/* Modo Noturno */
        if (preferences.contains(MODO)){
            // The switch is only turned on for "SIM"; any other stored value leaves it unchecked
            // while keeping that string in modoNoturnoSim.
            modoNoturnoSim = preferences.getString(MODO , null);
            if(modoNoturnoSim.equalsIgnoreCase("SIM")){
                modoNoturno.setChecked(true);
            }
        }
    }
}
