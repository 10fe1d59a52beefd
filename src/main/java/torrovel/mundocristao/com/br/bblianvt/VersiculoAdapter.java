/*
 * Renders a chapter as one row per verse, inflating a new row on every call instead of reusing
 * convertView. Each row shows the verse number and text as HTML styled for day or night mode, plus
 * a checkbox. Row selection lives in mSelectedItemsIds, keyed by position. Tapping the checkbox or
 * the text calls checkCheckBox, which changes the selection and redraws the list. Whether the
 * checkbox shows comes from the caller's mIsVisible list. Callers read the selection with
 * getSelectedIds and clear it with removeSelection.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class VersiculoAdapter extends BaseAdapter {


    private final ArrayList<ListaVersiculos> versiculoSelSub;
    private final int[] imagens;
    private final Context context;
    TextToSpeech t1;
    private String nome_fonte, modo_noturno;
    private Typeface tf;
    private int tamanhoFonte;
    /**
     * Holds only true entries, since unchecking deletes the key, so size() equals the number of
     * selected verses.
     */
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Needs a non-null entry for every row position; get(position) unboxes it.
     */
    ArrayList<Boolean> mIsVisible;



    //construtor
    public VersiculoAdapter(Context context, ArrayList<ListaVersiculos> livrosDisponiveis, int[] imagens, String nome_fonte, int tamanho, ArrayList<Boolean> mIsVisible, String modo_noturno) {


        this.context = context;
        this.versiculoSelSub = livrosDisponiveis;
        this.imagens = imagens;
        this.tf = Typeface.createFromAsset(context.getAssets(), nome_fonte);
        this.nome_fonte = nome_fonte;
        this.tamanhoFonte = tamanho;
        mSelectedItemsIds = new SparseBooleanArray();
        this.mIsVisible = mIsVisible;
        this.modo_noturno = modo_noturno;



    }

    @Override
    public int getCount() {

        return versiculoSelSub != null ? versiculoSelSub.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return versiculoSelSub.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View conteudo, ViewGroup parent) {


            //infla o adapter_listview_leitura.xml com os itens
            LayoutInflater inflater = LayoutInflater.from(context);
            // A fresh inflation each time means no state carries over from an earlier row.
            conteudo = inflater.inflate(R.layout.adapter_listview_leitura, parent, false);

            TextView txtTextoVersiculo = (TextView) conteudo.findViewById(R.id.textoVersiculoId);
            txtTextoVersiculo.setTypeface(tf);
            txtTextoVersiculo.setTextSize(tamanhoFonte);

            int tamanhoMaior = 0;
            int tamanhoMenor = tamanhoFonte - 1;


            // Text colours test for "NAO", while the background below tests for "SIM"; both
            // comparisons ignore case.
            if (modo_noturno.equalsIgnoreCase("NAO")) {
                // Verse "1" gets a size attribute 20 larger. With tamanhoFonte 18, tamanhoMenor is
                // 17, so verse 1 gets 37 and other verses get 17.
                if ("1".equals(versiculoSelSub.get(position).versiculo)){
                    tamanhoMaior = tamanhoMenor + 20;
                } else {tamanhoMaior = tamanhoMenor;}
                String textCompartilhar = "<font color='blue' size='" + tamanhoMaior + "' face='" + nome_fonte + "' >" + versiculoSelSub.get(position).versiculo + "</font>" + " " +
                        "<font color='black' size='" + tamanhoFonte + "'>" + versiculoSelSub.get(position).texto + "</font>" + "<br>";
                // The verse text is inserted unescaped, so any markup it contains is parsed as
                // HTML.
                txtTextoVersiculo.setText(Html.fromHtml(textCompartilhar));
            } else {

                if ("1".equals(versiculoSelSub.get(position).versiculo)){
                     tamanhoMaior = tamanhoMenor + 20;
                } else {tamanhoMaior = tamanhoMenor;}
                String textCompartilhar = "<font color='yellow' size='" + tamanhoMaior+ "' face='" + nome_fonte + "' >" + versiculoSelSub.get(position).versiculo + "</font>" + " " +
                        "<font color=\"#ffffff\" size=\"" + tamanhoFonte + "\">" + versiculoSelSub.get(position).texto + "</font>" + "<br>";
                txtTextoVersiculo.setText(Html.fromHtml(textCompartilhar));
            }

            final CheckBox ckboxVersiculo = (CheckBox) conteudo.findViewById(R.id.checkBox);
            // SparseBooleanArray.get returns false for positions never checked.
            ckboxVersiculo.setChecked(mSelectedItemsIds.get(position));


            if (mIsVisible.get(position)) {
                ckboxVersiculo.setVisibility(View.VISIBLE);
            }
            else {
                ckboxVersiculo.setVisibility(View.GONE);

            }

                    // Toggles this position's selection. The redraw triggered by checkCheckBox
                    // sets the box's state from mSelectedItemsIds again.
                    ckboxVersiculo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            checkCheckBox(position, !mSelectedItemsIds.get(position));
                        }
                    });


            txtTextoVersiculo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    checkCheckBox(position, !mSelectedItemsIds.get(position));
            }
        });


        if (modo_noturno.equalsIgnoreCase("SIM")) {

            // The background follows the same night-mode flag so the row matches the text colours.
            conteudo.setBackgroundColor(context.getResources().getColor(R.color.fundo_noturno));
        }
        else {
            conteudo.setBackgroundColor(context.getResources().getColor(R.color.fundo_generico));
        }


        return conteudo;}

    //remover a selecao dos ckeckbox
    public void removeSelection() {
        // Replaces the array rather than clearing it, so an array obtained earlier from
        // getSelectedIds keeps its old entries.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    //marcar e desmarcar checkbox
    public void checkCheckBox(int position, boolean check) {
        // Checking stores true; unchecking removes the key. Either way the list is redrawn so the
        // checkboxes reflect the change.
        if (check) {
            mSelectedItemsIds.put(position, true);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    //obter a lista de selecao dos checkboxes
    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, not a copy, so later toggles show through it until
        // removeSelection swaps in a new one.
        return mSelectedItemsIds;
    }

}
