/*
 * Shows one web page under a title. newInstance stores the title and URL as arguments;
 * onCreateView reads them, wires the loader and history buttons, and loads the URL; onViewCreated
 * puts focus on the back button. The binding field is shared by the view callbacks and the
 * listeners.
 */
package app.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebLayoutBinding;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.sportstribal.androidtv.prod.R;

/**
 * A titled web page (subscribe, terms, privacy, help); title and URL travel as arguments. The
 * back and forward buttons move in the page's history, and Back closes it.
 */
public class WebFragment extends AnimatedFragment {

    /**
     * Argument keys: newInstance writes them and onCreateView reads them back.
     */
    static final String ARG_TITLE = "arg_title";
    static final String ARG_URL = "arg_url";

    /**
     * Set in onCreateView and read later by the listeners and by onViewCreated.
     */
    private WebLayoutBinding binding;

    public static WebFragment newInstance(String title, String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebLayoutBinding.inflate(inflater, container, false);
        Bundle args = getArgumentsOrEmpty();
        binding.title.setText(args.getString(ARG_TITLE));
        // Links open in the page itself; the loader covers the page while one loads.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loader.setVisibility(View.GONE);
            }
        });
        binding.webBackButton.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
        binding.webForwardButton.setOnClickListener(v -> {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        });
        // Focus stays in the page: the screen under it keeps its focusable views.
        binding.webView.setNextFocusUpId(R.id.web_back_button);
        // Pointing a key's next focus at the button itself stops the D-pad there: up or left on
        // back, and up or right on forward.
        binding.webBackButton.setNextFocusUpId(R.id.web_back_button);
        binding.webBackButton.setNextFocusLeftId(R.id.web_back_button);
        binding.webForwardButton.setNextFocusUpId(R.id.web_forward_button);
        binding.webForwardButton.setNextFocusRightId(R.id.web_forward_button);
        // Down from either button enters the page, and up from the page returns to the back
        // button.
        binding.webBackButton.setNextFocusDownId(R.id.webView);
        binding.webForwardButton.setNextFocusDownId(R.id.webView);
        // Loading after the client is set lets onPageStarted show the loader for the first page
        // too.
        binding.webView.loadUrl(args.getString(ARG_URL));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus starts on the toolbar, above the page.
        binding.webBackButton.requestFocus();
    }

    /** Back closes the page. */
    @Override
    public boolean isReady() {
        // Every call dismisses the fragment and returns true; nothing is checked first.
        dismiss();
        return true;
    }
}
