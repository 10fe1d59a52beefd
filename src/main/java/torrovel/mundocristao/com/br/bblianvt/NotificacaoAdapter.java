/*
 * Backs a ListView of at most two verse cards, choosing each card's content by row position. Row 0
 * is a "verse of the day" card whose text is read from the database. Row 1 is a marked-verse card
 * that shows the text already held in the list item. Each row writes the item's book, id, chapter
 * and verse into the livro_r, livro_id_r, capitulo_r and versiculo_r TextViews. The share, copy
 * and open-reading click handlers read those views back, so they act on whatever the row currently
 * shows. A ViewHolder kept in the row's tag avoids repeated view lookups when rows are recycled.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import teste.claudio.com.biblioteca.mensagem;

public class NotificacaoAdapter extends BaseAdapter {


    /**
     * Rows are taken by index from this list; a null list makes getCount report zero rows, but
     * getItem and getView index it directly.
     */
    private final ArrayList<ListaVersiculos> versiculoSelSub;
    private final int[] imagens;
    private final Context context;
    private DatabaseAccess databaseAccess;
    private String livro, livroId, capitulo, versiculo;
    private Typeface tf;
    private String nome_fonte;
    private int tamanhoFonte;
    private String textoVersiculo;



    //construtor
    public NotificacaoAdapter(Context context, ArrayList<ListaVersiculos> versiculoSelecionadoSubMenu, int[] imagens, String nome_fonte, int tamanho, String textoVersiculo) {

        this.context = context;
        this.versiculoSelSub = versiculoSelecionadoSubMenu;
        this.imagens = imagens;
        this.tf = Typeface.createFromAsset(context.getAssets(), nome_fonte);
        this.nome_fonte = nome_fonte;
        this.tamanhoFonte = tamanho;
        this.textoVersiculo = textoVersiculo;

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
        // The row id is simply its position, so ids change if the list is reordered.
        return position;
    }




    /**
     * Holds the row's views so a recycled row skips findViewById; it is stored in and read back
     * from the row's tag.
     */
    private static class ViewHolder {
        TextView txtTituloMarcacao;
        TextView txtLivroCapVer;
        TextView txtTexto, txtlivro_r, txtlivroid_r, capitulo_r, versiculo_r;
        ImageView imagemCompartilhar;
        ImageView imagemCopiar;

    }

    @SuppressLint("SetTextI18n")
    public View getView(final int position, View conteudo, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (conteudo == null)
        {
            //infla o adapter_listview_home.xml com os itens
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            conteudo = inflater.inflate(R.layout.adapter_listview_home, parent, false);

            viewHolder.txtTituloMarcacao = (TextView) conteudo.findViewById(R.id.txtTitulo);
            viewHolder.txtTexto = (TextView) conteudo.findViewById(R.id.txtTexto);
            viewHolder.txtLivroCapVer = (TextView) conteudo.findViewById(R.id.txtLivroCapVer);

            viewHolder.imagemCompartilhar = (ImageView) conteudo.findViewById(R.id.imgShare);
            viewHolder.imagemCopiar = (ImageView) conteudo.findViewById(R.id.imgCopiar);

            viewHolder.txtlivro_r = (TextView) conteudo.findViewById(R.id.livro_r);
            viewHolder.txtlivroid_r = (TextView) conteudo.findViewById(R.id.livro_id_r);
            viewHolder.capitulo_r = (TextView) conteudo.findViewById(R.id.capitulo_r);
            viewHolder.versiculo_r = (TextView) conteudo.findViewById(R.id.versiculo_r);




            // Typeface and sizes are applied only when a row is first inflated; recycled rows keep
            // them because the adapter's font settings are set once in the constructor. With
            // tamanhoFonte 18, the title is 18sp and the text and reference are 15sp.
            viewHolder.txtTituloMarcacao.setTypeface(tf);
            viewHolder.txtTexto.setTypeface(tf);
            viewHolder.txtLivroCapVer.setTypeface(tf);

            viewHolder.txtTituloMarcacao.setTextSize(tamanhoFonte);
            viewHolder.txtTexto.setTextSize(tamanhoFonte-3);
            viewHolder.txtLivroCapVer.setTextSize(tamanhoFonte-3);

            conteudo.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) conteudo.getTag();
        }

        String livroCapVer = "";



        // Only positions 0 and 1 set the title, text and stored book fields. A row at any other
        // position keeps what its view already held.
        switch (position){
            case 0: {
                viewHolder.txtTituloMarcacao.setText("VERSÍCULO DO DIA");
                DatabaseAccess databaseAccess;
                // Looks up the book name from the code in the item's livro field, then fetches the
                // verse text by name, chapter and verse. The connection is closed before the views
                // are filled. Both lookups must return at least one entry, since get(0) throws on
                // an empty list.
                databaseAccess = DatabaseAccess.getInstance(context);
                databaseAccess.open();
                String valor_cod_livro = versiculoSelSub.get(position).livro.toString();
                ArrayList<String> stringlivro_bd = databaseAccess.getQuotesLivroNome(valor_cod_livro);
                String livro_bd = stringlivro_bd.get(0).toString();
                String capitulo = versiculoSelSub.get(position).capitulo;
                String versiculo = versiculoSelSub.get(position).versiculo;
                ArrayList<String> quotesTexto = databaseAccess.ObterTextoPorLivroCapituloVersiculo(livro_bd, capitulo, versiculo);
                databaseAccess.close();

                String texto = versiculoSelSub.get(position).texto;
                String livro_r = versiculoSelSub.get(position).livro;
                viewHolder.txtlivro_r.setText(livro_r);
                viewHolder.txtlivroid_r.setText(versiculoSelSub.get(position).livroId);
                // The card shows the database text, not the item's texto, followed by two line
                // breaks.
                viewHolder.txtTexto.setText(quotesTexto.get(0).toString() +"\n\n"+ "");
                viewHolder.capitulo_r.setText(versiculoSelSub.get(position).capitulo);
                livroCapVer = livro_r;
                break;
            }

            case 1: {
                viewHolder.txtTituloMarcacao.setText("VERSÍCULO MARCADO!");
                // Unlike row 0, this card shows the text stored in the item itself.
                viewHolder.txtTexto.setText(versiculoSelSub.get(position).texto.toString() +"\n\n"+ "");
                viewHolder.txtlivroid_r.setText(versiculoSelSub.get(position).livroId);
                viewHolder.capitulo_r.setText(versiculoSelSub.get(position).capitulo);
                viewHolder.txtlivro_r.setText(versiculoSelSub.get(position).livro);
                livroCapVer = versiculoSelSub.get(position).livro;
                break;
            }
        }

        // Builds the reference shown under the text. A book label "João" with chapter "3" and
        // verse "16" becomes "João 3:16".
        viewHolder.txtLivroCapVer.setText(String.format("%s %s:%s", livroCapVer, versiculoSelSub.get(position).capitulo, versiculoSelSub.get(position).versiculo));
        // Set for every position, so the reading screen always receives the verse number.
        viewHolder.versiculo_r.setText(versiculoSelSub.get(position).versiculo);
        int tamanhoMenor = tamanhoFonte - 1;


        final String textCompartilhar = "<font color='black' size='" + tamanhoFonte + "'>" + versiculoSelSub.get(position).texto.toString() + "</font>" +
                "<br>" + "<font color='black' size='" + tamanhoMenor + "'>" + viewHolder.txtLivroCapVer.getText().toString() + "</font>";


        // The listener is attached again on every getView call, so it reads the holder's current
        // title, text and reference. The message is title, text and reference, each separated by a
        // blank line, followed by a fixed attribution block. It is sent as plain text through a
        // chooser, with the title as subject.
        viewHolder.imagemCompartilhar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String msg = viewHolder.txtTituloMarcacao.getText().toString()+"\n\n"+
                        viewHolder.txtTexto.getText().toString()+"\n\n"+
                        viewHolder.txtLivroCapVer.getText().toString()+"\n\n"+
                        "Bíblia Sagrada, Nova Versão Transformadora" +"\n"+
                        "Copyright © 2016 por Editora Mundo Cristão." +"\n"+
                        "Todos os direitos reservados." +"\n";
                String titulo = viewHolder.txtTituloMarcacao.getText().toString();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, titulo);
                share.putExtra(Intent.EXTRA_TEXT, msg);
                context.startActivity(Intent.createChooser(share, "Compartilhar Versículo!"));
            }
        });

        viewHolder.imagemCopiar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String msg = viewHolder.txtTituloMarcacao.getText().toString()+"\n\n"+
                        viewHolder.txtTexto.getText().toString()+"\n\n"+
                        viewHolder.txtLivroCapVer.getText().toString()+"\n\n"+
                        "Bíblia Sagrada, Nova Versão Transformadora" +"\n"+
                        "Copyright © 2016 por Editora Mundo Cristão." +"\n"+
                        "Todos os direitos reservados." +"\n";

                // Copies the same message that sharing builds, then shows the confirmation text
                // through mensagem.msg.
                mensagem.setClipboard(context, msg);
                mensagem.msg(context, "Versículo copiado!");
            }

        });

        // The title, reference and text each open LeituraActivity with the same five string
        // extras, read from the stored TextViews rather than from the list item.
        viewHolder.txtTituloMarcacao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(context,LeituraActivity.class);
                intent.putExtra("nomeLivro", viewHolder.txtlivro_r.getText().toString());
                intent.putExtra("idLivro",viewHolder.txtlivroid_r.getText().toString());
                intent.putExtra("idCapitulo",viewHolder.capitulo_r.getText().toString());
                intent.putExtra("numeroVersiculo",viewHolder.versiculo_r.getText().toString());
                intent.putExtra("texto",viewHolder.txtTexto.getText().toString());
                context.startActivity(intent);
            }

        });

        viewHolder.txtLivroCapVer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(context,LeituraActivity.class);
                intent.putExtra("nomeLivro", viewHolder.txtlivro_r.getText().toString());
                intent.putExtra("idLivro",viewHolder.txtlivroid_r.getText().toString());
                intent.putExtra("idCapitulo",viewHolder.capitulo_r.getText().toString());
                intent.putExtra("numeroVersiculo",viewHolder.versiculo_r.getText().toString());
                intent.putExtra("texto",viewHolder.txtTexto.getText().toString());
                context.startActivity(intent);
            }

        });

        viewHolder.txtTexto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(context,LeituraActivity.class);
                intent.putExtra("nomeLivro", viewHolder.txtlivro_r.getText().toString());
                intent.putExtra("idLivro",viewHolder.txtlivroid_r.getText().toString());
                intent.putExtra("idCapitulo",viewHolder.capitulo_r.getText().toString());
                intent.putExtra("numeroVersiculo",viewHolder.versiculo_r.getText().toString());
                intent.putExtra("texto",viewHolder.txtTexto.getText().toString());
                context.startActivity(intent);
            }

        });

        return conteudo;
    }

}
