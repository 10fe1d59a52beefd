/*
 * Lets the reader pick a typeface and text size for verse text, previews both on this screen's
 * labels, and on "apply" pushes them onto the static LeituraActivity.textoVersiculo view, saves
 * them to shared preferences and finishes the host activity. onCreateView fills the spinner,
 * restores saved values through preferencias, then attaches listeners. The slider listener keeps
 * tamanho current. The spinner listener keeps fonte (an asset path, or the Roboto-Regular marker)
 * and fonte_a_gravar (the spinner label) current. The apply button reads all three fields.
 */
package layout;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import torrovel.mundocristao.com.br.bblianvt.LeituraActivity;
import torrovel.mundocristao.com.br.bblianvt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConfiguracoesFragment extends Fragment {

    String[] list = {"brandon_bld", "brandon_light", "cochin.ttc", "cochinLTStd.ot"};

    private Spinner combo;
    private SeekBar deslizar;

    private TextView txtSalvo1;
    private TextView txtLabel1;
    private TextView txtFonte1;
    private Button btnAplicar;

    /**
     * Text size in sp applied on apply. It starts at 17 and is replaced by the slider position or
     * by the saved TAMANHO_FONTE value.
     */
    private int tamanho = 17;
    /**
     * Asset path such as "fonts/brandon_bld.otf", or the literal "Roboto-Regular", which the apply
     * button maps to the system sans serif face.
     */
    private String fonte;
    /**
     * Spinner label that gets saved. It is stored instead of the path so that preferencias can
     * match it back to a spinner position.
     */
    private String fonte_a_gravar;
    /**
     * Label read back from preferences, compared case-insensitively against the spinner items.
     */
    private String fonte_lido;

    int MIN = 17;
    int MAX = 28;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_configuracoes, container, false);

        combo = (Spinner) view.findViewById(R.id.comboFonte);
        deslizar = (SeekBar) view.findViewById(R.id.seekBarTamanho);

        txtSalvo1 = (TextView) view.findViewById(R.id.txt17pt);
        txtLabel1 = (TextView) view.findViewById(R.id.txtLabelTamanho);
        txtFonte1 = (TextView) view.findViewById(R.id.txtFonte);

        btnAplicar = (Button) view.findViewById(R.id.btnAplicar);

        // This screen's own labels and button always use one bundled typeface, independent of the
        // font being chosen.
        Typeface tfFonteConfig = Typeface.createFromAsset(getActivity().getAssets(), "fonts/brandon_bld.otf");

        txtSalvo1.setTypeface(tfFonteConfig);
        txtLabel1.setTypeface(tfFonteConfig);
        txtFonte1.setTypeface(tfFonteConfig);
        btnAplicar.setTypeface(tfFonteConfig);

        //setando tamanho da seek bar
        deslizar.setMax(MAX);

        // Must run before preferencias, which searches the spinner's items to restore the saved
        // selection.
        addItemsOnSpinner2();

        // Runs before the slider listener is attached, so its setProgress call never reaches
        // onProgressChanged. That is why preferencias also assigns tamanho directly.
        preferencias();

        deslizar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview size is applied only when the finger is released. The
                // single-argument setTextSize interprets tamanho as sp.
                txtSalvo1.setText(tamanho + "pt");
                txtFonte1.setTextSize(tamanho);
                txtLabel1.setTextSize(tamanho);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                txtSalvo1.setText(tamanho + "pt");

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // A progress of 0 is pushed up to 1, which re-enters this callback with 1, so the
                // smallest stored size is 1. For example, dragging to 0 gives tamanho 1 and
                // dragging to the end gives 28.
                if (progress == 0) {
                    seekBar.setProgress(1);
                }
                tamanho = seekBar.getProgress();
            }
        });

        combo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // Turns the label into an asset path. "Roboto-Regular" is kept as is, "cochin"
                // becomes "fonts/cochin.ttc", and any other label, e.g. "brandon_med", becomes
                // "fonts/brandon_med.otf".
                if (combo.getItemAtPosition(position).toString() == "Roboto-Regular") {
                    fonte = combo.getItemAtPosition(position).toString();
                } else if (combo.getItemAtPosition(position).toString() == "cochin") {
                    fonte = "fonts/" + "cochin.ttc";
                } else {
                    fonte = "fonts/" + combo.getItemAtPosition(position).toString() + ".otf";
                }

                fonte_a_gravar = combo.getItemAtPosition(position).toString();


                Typeface font = Typeface.createFromAsset(getContext().getAssets(), fonte);
                txtFonte1.setTypeface(font);
                txtLabel1.setTypeface(font);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        btnAplicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity(), "Configurações realizadas!",
                        Toast.LENGTH_SHORT).show();

                //tratando a fonte
                LeituraActivity.textoVersiculo.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanho);

                // Chooses between the system sans serif face and the asset typeface built from the
                // path computed in the spinner listener.
                if (fonte.equalsIgnoreCase("Roboto-Regular")) {
                    LeituraActivity.textoVersiculo.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                } else {
                    Typeface font = Typeface.createFromAsset(getActivity().getAssets(), fonte);
                    LeituraActivity.textoVersiculo.setTypeface(font);
                }

                //salvar no arquivo de preferências
                SharedPreferences pref = getActivity().getSharedPreferences(
                        ARQUIVO_PREFERENCIAS, 0); // 0 - para privado
                // commit writes synchronously, so both values are on disk before finish closes the
                // activity.
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("TAMANHO_FONTE", tamanho);
                editor.putString("NOME_FONTE", fonte_a_gravar);
                editor.commit();
                getActivity().finish();

            }
        });

        return view;
    }

    /**
     * Preferences file shared by the apply handler and preferencias. It holds the keys
     * TAMANHO_FONTE and NOME_FONTE.
     */
    private static final String ARQUIVO_PREFERENCIAS = "ArquivoPreferencias";

    /**
     * The label order fixes spinner positions. Each label must correspond to an asset under the
     * mapping rule in the spinner listener.
     */
    public void addItemsOnSpinner2() {

        List<String> list = new ArrayList<String>();
        list.add("Roboto-Regular");
        list.add("brandon_bld");
        list.add("brandon_light");
        list.add("brandon_blk");
        list.add("brandon_med");
        list.add("brandon_reg");
        list.add("cochin");
        list.add("cochinLTStd-Bold");
        list.add("cochinLTStd");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        combo.setAdapter(dataAdapter);
    }

    public void preferencias() {

        SharedPreferences pref = getActivity().getSharedPreferences(
                ARQUIVO_PREFERENCIAS, 0); // 0 - para privado

        // The default 0 is never returned, because the key's presence is checked first.
        if (pref.contains("TAMANHO_FONTE") == true) {
            deslizar.setProgress(pref.getInt("TAMANHO_FONTE", 0));
            tamanho = pref.getInt("TAMANHO_FONTE", 0);
            txtSalvo1.setText(tamanho + "pt");
        }

        if (pref.contains("NOME_FONTE") == true) {
            fonte_lido = pref.getString("NOME_FONTE", null);
            // Linear scan that selects the first label matching case-insensitively. If nothing
            // matches, the spinner keeps its initial item.
            for (int i = 0; i < combo.getCount(); i++) {
                if (combo.getItemAtPosition(i).toString().equalsIgnoreCase(fonte_lido)) {
                    combo.setSelection(i);
                    break;
                }
            }
        }

    }

}
