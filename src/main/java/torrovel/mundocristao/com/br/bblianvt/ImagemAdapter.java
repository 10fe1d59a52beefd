/*
 * Builds list rows that pair a label from the string list with an image resource, tinted with the
 * context's primary color. The row count follows the string list, so the image array needs at
 * least one entry but does not have to match the list's length.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImagemAdapter extends BaseAdapter {
    private Context ctx;
    private final int[] imagens;
    private List<String> lista;



    public ImagemAdapter(Context ctx, int[] imagens, List<String> lista){

        this.ctx = ctx;
        this.imagens = imagens;
        this.lista = lista;

    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the string, so callers look the data up in their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         //Cria um View. A view adapter_imagem é usada para personalizar o ImageView e o View
        View view = LayoutInflater.from(ctx)
                .inflate(R.layout.adapter_imagem, parent, false);

        //Encontra um view pertencente a View definida pelo 'Listar resource id' e define um texto.
        TextView textView = (TextView) view.findViewById(R.id.txtView);
        textView.setText(lista.get(position));
        // Left padding pushes the text away from the image in the row.
        textView.setPadding(30, 0, 0, 0);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // Every row uses the first image of the array, so an empty array throws
        // ArrayIndexOutOfBoundsException here.
        imageView.setImageResource(imagens[0]);
        imageView.setPadding(50,0,0,0);
        textView.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        return view;
    }
}
