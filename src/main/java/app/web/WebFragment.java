package app.web;

import android.os.Bundle;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

/**
 * A titled web page (subscribe, terms, privacy, help); title and URL travel as arguments.
 */
public class WebFragment extends AnimatedFragment {

    static final String ARG_TITLE = "arg_title";
    static final String ARG_URL = "arg_url";

    public static WebFragment newInstance(String title, String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }
}
