/*
 * Shows an institutional web page in a JavaScript-enabled WebView, keeping a progress bar visible
 * only while a page is loading. onCreateView also retitles the host activity and turns on its up
 * arrow. onOptionsItemSelected finishes that activity when the arrow is pressed.
 */
package layout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import torrovel.mundocristao.com.br.bblianvt.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class MCFragment extends Fragment {


    private static final String URL_MC = "https://www.editora.example/institucional/quem-somos";

    private ProgressBar progress;

    public MCFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mc, container, false);

        // Needed so the home arrow's click is routed to onOptionsItemSelected.
        setHasOptionsMenu(true);


        WebView webview = (WebView) view.findViewById(teste.claudio.com.biblioteca.R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        final ProgressBar progress = (ProgressBar) view.findViewById(teste.claudio.com.biblioteca.R.id.progress);
        // Starts hidden. The client shows it in onPageStarted and hides it in onPageFinished.
        progress.setVisibility(View.INVISIBLE);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);
            }
        });
        // The client is attached before loading, so the first page's start and finish callbacks
        // already drive the progress bar.
        webview.loadUrl(URL_MC);
        webview.requestFocus();

        // Overwrites the host activity's title while this fragment is shown.
        getActivity().setTitle("Editora Exemplo");

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the whole host activity and returns true. Other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
