package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<ListaVersiculos> implements View.OnClickListener{

    private ArrayList<ListaVersiculos> dataSet;
    Context mContext;
    private int lastPosition = -1;
// View lookup cache
private static class ViewHolder {
    TextView txtName;
    TextView txtTexto;
    TextView txtLivro;
    TextView txtCapitulo;
    TextView txtVersiculo;

}
    public CustomAdapter(ArrayList<ListaVersiculos> data, Context context) {
        super(context, R.layout.row_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        // Expects the clicked view's tag to hold the row position as an Integer. A missing tag
        // fails on unboxing.
        int position=(Integer) v.getTag();
        Object object= getItem(position);
        ListaVersiculos dataModel=(ListaVersiculos)object;

    }
    /**
     * Preenche e retorna a view que será mostrada na lista
     *
     * @param position  index da posição
     * @param convertView  view atual
     * @param parent  view pai
     * @return view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ListaVersiculos dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;
        /**
         * aqui é a verificação de view atual ou nula e preenchimento com o layout
         * se for feita uma desrolagem, as views já preenchidas são reutilizadas passadas pelo
         * parâmetro 1 e não preenchidas novamente
         *
         */
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_item, parent, false);
            viewHolder.txtLivro = (TextView) convertView.findViewById(R.id.livro);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.txtTexto = (TextView) convertView.findViewById(R.id.type);
            viewHolder.txtCapitulo = (TextView) convertView.findViewById(R.id.capitulo);
            viewHolder.txtVersiculo = (TextView) convertView.findViewById(R.id.versiculo);

            // The typeface and the 18 size are applied only when a row is inflated. Recycled rows
            // keep them, so only the texts and colour are set on each bind.
            Typeface fonte = Typeface.createFromAsset(convertView.getContext().getAssets(), "fonts/brandon_med.otf");
            viewHolder.txtName.setTypeface(fonte);
            // setTextSize without a unit takes the value as sp.
            viewHolder.txtName.setTextSize(18);

            viewHolder.txtTexto.setTypeface(fonte);
            viewHolder.txtTexto.setTextSize(18);
            result=convertView;
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }
        viewHolder.txtLivro.setText(dataModel.getLivroId());
        // The header reads as name, then chapter:verse, then " NVT ". versiculo must not be null,
        // because toString() is called on it.
        viewHolder.txtName.setText(dataModel.getNome()+" "+dataModel.capitulo+":"+dataModel.versiculo.toString() + " NVT ");
        viewHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        viewHolder.txtTexto.setText(dataModel.getTexto());
        viewHolder.txtCapitulo.setText(dataModel.getCapitulo());
        viewHolder.txtVersiculo.setText(dataModel.getVersiculo());

        // Return the completed view to render on screen
        return convertView;
    }
}
