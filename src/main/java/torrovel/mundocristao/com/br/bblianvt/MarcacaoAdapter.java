/*
 * List adapter that renders each saved mark as a row showing its title, reference and verse text,
 * and wires the row's actions. Rows reuse inflated views through a ViewHolder stored in the view
 * tag, so typeface and size are set only when a row is first inflated. Tapping the title opens the
 * reading screen. The buttons share or copy a text built from the shown views, or delete the mark
 * from the database and from the list.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import teste.claudio.com.biblioteca.mensagem;

public class MarcacaoAdapter extends ArrayAdapter<Marcacao> implements View.OnClickListener{

    /**
     * List passed to the constructor. The delete handler reads the row's item from it by position
     * before removing that item from the adapter.
     */
    private ArrayList<Marcacao> dataSet;
    Context mContext;
    private int lastPosition = -1;
    // View lookup cache

    private static class ViewHolder {
        TextView txtTexto;
        ImageButton btnCompartilhar;
        ImageButton btnExcluir;
        ImageButton btnCopiar;
        TextView txtTituloMarcacao;
        TextView txtlivrocapituloversiculo;
    }

    public MarcacaoAdapter(ArrayList<Marcacao> data, Context context) {
        super(context, R.layout.row_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        int position=(Integer) v.getTag();
        Object object= getItem(position);
        Marcacao dataModel=(Marcacao)object;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Marcacao dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Otherwise the cached holder is reused.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.rowmarcacao_item, parent, false);
            viewHolder.txtTexto = (TextView) convertView.findViewById(R.id.versiculo);
            viewHolder.txtlivrocapituloversiculo = (TextView) convertView.findViewById(R.id.livrocapituloversiculo);
            viewHolder.txtTituloMarcacao = (TextView) convertView.findViewById(R.id.tituloMarcacao);
            viewHolder.btnCompartilhar = (ImageButton)convertView.findViewById(R.id.btnCompartilhar);
            viewHolder.btnCopiar = (ImageButton)convertView.findViewById(R.id.btnCopiar);
            viewHolder.btnExcluir = (ImageButton)convertView.findViewById(R.id.btnExcluir);

            Typeface tf = Typeface.createFromAsset(convertView.getContext().getAssets(),
                    "fonts/brandon_med.otf");
            viewHolder.txtTituloMarcacao.setTypeface(tf);
            viewHolder.txtTituloMarcacao.setTextSize(17);

            viewHolder.txtlivrocapituloversiculo.setTypeface(tf);
            viewHolder.txtlivrocapituloversiculo.setTextSize(17);
            viewHolder.txtTexto.setTypeface(tf);
            viewHolder.txtTexto.setTextSize(17);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.txtTexto.setText(dataModel.getTexto());
        // getMarcacao must not be null here. The title is shown in upper case, and the share and
        // copy texts reuse that shown form.
        viewHolder.txtTituloMarcacao.setText(dataModel.getMarcacao().toUpperCase());
        // The reference line reads like "Gênesis 1:3 NVT ", built from the book name, chapter and
        // verse.
        viewHolder.txtlivrocapituloversiculo.setText(dataModel.getNome()+ " " + dataModel.getCapitulo() + ":" + dataModel.getVersiculo() + " NVT ");

        // Listeners are reassigned on every bind, so a recycled row acts on the item at its
        // current position.
        viewHolder.txtTituloMarcacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        mContext,
                        LeituraActivity.class);
                intent.putExtra("nomeLivro", dataModel.getNome());
                // All extras are sent as Strings, including chapter and verse.
                intent.putExtra("idLivro", dataModel.getLivroId());
                intent.putExtra("idCapitulo", dataModel.getCapitulo());
                intent.putExtra("numeroVersiculo", dataModel.getVersiculo());
                intent.putExtra("texto", dataModel.getTexto());

                mContext.startActivity(intent);
            }
        });

        // Final copy of the holder, so the anonymous listeners can read the row's current text.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.btnCompartilhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo= finalViewHolder.txtTituloMarcacao.getText().toString();

                // The message is the title, reference, verse text and a fixed credit block,
                // separated by blank lines. A store link is appended only when sharing.
                String saudacao= titulo+"\n\n"+
                        finalViewHolder.txtlivrocapituloversiculo.getText().toString()+"\n\n"+
                        finalViewHolder.txtTexto.getText().toString()+"\n\n"+
                        "Bíblia Sagrada, Nova Versão Transformadora\n" +
                        "Copyright © 2016 por Acme Publicações.\n" +
                        "Todos os direitos reservados.\n";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, titulo);
                intent.putExtra(Intent.EXTRA_TEXT,
                        saudacao+"https://play.google.com/store/apps/details?id=YOUR_APP_ID");

                // Wrapping the intent in a chooser lets the user pick the app that receives the
                // plain-text message.
                mContext.startActivity(Intent.createChooser(intent, "Compartilhar Versículo!"));
            }
        });

        viewHolder.btnCopiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String saudacao= finalViewHolder.txtTituloMarcacao.getText().toString()+"\n\n"+
                        finalViewHolder.txtlivrocapituloversiculo.getText().toString()+"\n\n"+
                        finalViewHolder.txtTexto.getText().toString()+"\n\n"+
                        "Bíblia Sagrada, Nova Versão Transformadora\n" +
                        "Copyright © 2016 por Acme Publicações.\n" +
                        "Todos os direitos reservados.\n";

                // Copies the same text as sharing, without the store link, then shows a
                // confirmation through the mensagem helper.
                mensagem.setClipboard(mContext, saudacao);
                mensagem.msg(mContext,"Versículo copiado!");

            }
        });

        viewHolder.btnExcluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatabaseAccess da = DatabaseAccess.getInstance(mContext);
                da.open();
                // The mark is identified by book id, chapter and verse; the title is not passed.
                da.excluirMarcacao(dataModel.getLivroId(), dataModel.getCapitulo(), dataModel.getVersiculo());
                // position is the one captured at bind time. The item is removed from the adapter,
                // and the list is redrawn.
                remove(dataSet.get(position));
                notifyDataSetChanged();
                mensagem.msg(mContext, "Marcação de versículo excluida!");
            }
        });

        return convertView;
    }
}
