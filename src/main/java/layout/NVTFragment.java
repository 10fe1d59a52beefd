/*
 * Plays a video by loading an inline HTML page that contains an embedded iframe player into a
 * WebView, rather than loading the watch-page address in URL_NVT. The WebViewClient keeps every
 * navigation inside this WebView and toggles a progress bar around page loads. A default
 * WebChromeClient is also installed. onCreateView retitles the activity and enables its up arrow,
 * which onOptionsItemSelected handles by finishing the activity.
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
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import torrovel.mundocristao.com.br.bblianvt.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class NVTFragment extends Fragment {


    private static final String URL_NVT = "https://www.youtube.com/watch?v=BAuJtuLXXwE";
    /**
     * HTML body holding only the player iframe. Autoplay, controls and looping are requested
     * through query parameters on the embed address, and full screen is allowed through the iframe
     * attributes.
     */
    private static final String url_n = "<html><body><iframe  class=\"embed-responsive-item\" src='https://www.youtube.com/embed/BAuJtuLXXwE?autoplay=1&" +
            "controls=1&loop=1&playlist=BAuJtuLXXwE;showinfo=1&color=red' frameborder=\u20180\u2019 " +
            "width='100%' height='80%' webkitallowfullscreen='true' mozallowfullscreen='true' " +
            "allowfullscreen='true'></iframe></body></html>";

    private WebView webview;

    private ProgressBar progress;

    public NVTFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nvt, container, false);

        // Lets this fragment receive the home arrow click in onOptionsItemSelected.
        setHasOptionsMenu(true);


        WebView webview = (WebView) view.findViewById(teste.claudio.com.biblioteca.R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Both zoom support and the on-screen zoom controls are enabled.
        webview.getSettings().setDisplayZoomControls(true);
        webview.getSettings().setSupportZoom(true);

        final ProgressBar progress = (ProgressBar) view.findViewById(teste.claudio.com.biblioteca.R.id.progress);
        progress.setVisibility(View.INVISIBLE);


        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);
            }

            // Loads every requested address in this same WebView and returns true, so navigation
            // never hands off to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Installs a WebChromeClient with default behaviour, giving the page a chrome client for
        // browser-level callbacks.
        webview.setWebChromeClient(new WebChromeClient());
        // Colour shown behind the HTML content wherever the iframe does not cover the view.
        webview.setBackgroundColor(getResources().getColor(R.color.letras_brancas));
        // The markup is passed directly as data with a text/html MIME type and UTF-8 encoding, not
        // fetched from a server.
        webview.loadData(url_n, "text/html", "UTF-8");
        webview.requestFocus();

        getActivity().setTitle("NVT");

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the host activity and returns true. Any other item is left to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }



}
