/*
 * Shows a store page in an embedded WebView, showing a progress bar while each page loads, and
 * finishes the host activity when the action bar home item is pressed. The WebViewClient toggles
 * the progress bar from its page start and finish callbacks. configura is a separate route to the
 * same address: it opens it in a Custom Tab with a tinted toolbar and an action button that
 * reopens MainActivity.
 */
package layout;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import torrovel.mundocristao.com.br.bblianvt.MainActivity;
import torrovel.mundocristao.com.br.bblianvt.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class LojaVirtualFragment extends Fragment {

    private static final String URL_LV = "https://www.editora.example/biblias/biblia-nvt?PS=24";

    public static boolean flag = false;

    private WebView webview;

    private ProgressBar progress;

    public LojaVirtualFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nvt, container, false);

        // Without this the fragment is not offered menu items, and onOptionsItemSelected never
        // sees the home click.
        setHasOptionsMenu(true);


        WebView webview = (WebView) view.findViewById(teste.claudio.com.biblioteca.R.id.webview);
        // Pinch zoom is supported, but the on-screen zoom buttons stay hidden because display of
        // the built-in controls is switched off.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLightTouchEnabled(true);

        final ProgressBar progress = (ProgressBar) view.findViewById(teste.claudio.com.biblioteca.R.id.progress);
        // Hidden until the client reports a page start, and hidden again when that page finishes.
        progress.setVisibility(View.INVISIBLE);


        webview.loadUrl(URL_LV);


        // Because shouldOverrideUrlLoading is not overridden, links tapped in the page load inside
        // this WebView instead of in an external browser.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is consumed with true. Every other item falls through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    public void configura() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(teste.claudio.com.biblioteca.R.color.colorPrimary));

        // Request code 0 and flags 0. The action button of the Custom Tab fires this intent to
        // bring up MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), MainActivity.class), 0);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.setahome);
        builder.setActionButton(icon, "Ação", pendingIntent, true);
        // The same bitmap serves as both the action button icon and the close button icon.
        builder.setCloseButtonIcon(icon);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(getContext(), Uri.parse(URL_LV));
    }

}
