/*
 * Feeds the book list to the ListView from LivrosActivity's static dataModels rather than from its
 * own stored list. The constructor keeps a full copy of dataModels as the unfiltered snapshot.
 * filter() empties dataModels and refills it from that snapshot, and after notifyDataSetChanged
 * getCount, getItem and getView read the new contents. The activity must therefore load dataModels
 * before it constructs the adapter.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LivrosAdapter extends ArrayAdapter<Livros> {

    private List<Livros> lista;

    private Context ctx;
    private Typeface tf;
    private int tamanhoFonte;
    private ArrayList<Livros> dataSet;
    Context mContext;
    LayoutInflater inflater;
    private ArrayList<Livros> arraylist;

    public LivrosAdapter(Context ctx, ArrayList<Livros> data, String nomeFonte, int tamanhoFonte) {
        super(ctx, R.layout.livros_item, data);
        this.ctx = ctx;
        this.lista = data;

        this.tf = Typeface.createFromAsset(ctx.getAssets(), nomeFonte);
        this.tamanhoFonte = tamanhoFonte;
        inflater = LayoutInflater.from(ctx);
        // The snapshot is taken once and filters never change it, so clearing the query can always
        // restore every book.
        this.arraylist = new ArrayList<Livros>();
        this.arraylist.addAll(LivrosActivity.dataModels);

    }

    @Override
    public int getCount() {
        // Counts the shared list, which shrinks and grows with the filter.
        return LivrosActivity.dataModels.size();

    }

    @Override
    public Livros getItem(int position) {
        return LivrosActivity.dataModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    private class ViewHolder {
        TextView txtLivro;
        TextView txtLivroId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and styled only when no recycled view is passed in; recycled rows keep
        // their typeface, size and background and only get new text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.livros_item, null);
            holder.txtLivro = (TextView) convertView.findViewById(R.id.LivrotextView);
            holder.txtLivroId = (TextView) convertView.findViewById(R.id.LivrotextViewId);
            holder.txtLivro.setTypeface(tf);
            holder.txtLivro.setTextSize(tamanhoFonte);
            convertView.setTag(holder);
            convertView.setBackgroundResource(R.drawable.customshape);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtLivro.setText(LivrosActivity.dataModels.get(position).getLivro());
        holder.txtLivroId.setText(LivrosActivity.dataModels.get(position).getLivroId());


        return convertView;


    }
    /**
     * Matching is a case-insensitive substring test in the device locale: the query "GEN" becomes
     * "gen" and keeps every book whose lowercased name contains gen. Each match is added as a new
     * Livros built from the snapshot entry, with the flag set to true.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        LivrosActivity.dataModels.clear();
        if (charText.length() == 0) {
            LivrosActivity.dataModels.addAll(arraylist);
        } else {
            for(Livros wp : arraylist) {
                if (wp.getLivro().toLowerCase(Locale.getDefault()).contains(charText)) {
                    LivrosActivity.dataModels.add(new Livros(wp.getLivro(), wp.getLivroId(), true) );
                }
            }
        }
        notifyDataSetChanged();
    }



}
