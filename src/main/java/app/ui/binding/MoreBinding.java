/*
 * Holds typed references to the views of the more_layout layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout, adds it to the parent only when
 * asked, and hands the root to bind. bind finds each required child by ID and fails fast with a
 * NullPointerException that names the first missing one, then passes the found views to the
 * private constructor. The root ConstraintLayout is stored twice: once as the value getRoot
 * returns and once as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * ViewBinding for more_layout.xml.
 */
public final class MoreBinding implements ViewBinding {

    /**
     * This is the same object as container; it is private so that callers reach it only through
     * getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextClock         clock;
    @NonNull public final ConstraintLayout  container;
    @NonNull public final AppCompatTextView pageTitle;
    @NonNull public final ConstraintLayout  headerMore;
    @NonNull public final FrameLayout       moreFragment;

    private MoreBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextClock         clock,
            @NonNull ConstraintLayout  container,
            @NonNull AppCompatTextView pageTitle,
            @NonNull ConstraintLayout  headerMore,
            @NonNull FrameLayout        moreFragment) {
        this.rootView = rootView;
        this.clock = clock;
        this.container = container;
        this.pageTitle = pageTitle;
        this.headerMore = headerMore;
        this.moreFragment = moreFragment;
    }

    @NonNull
    public static MoreBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Inflating with attach set to false still lets the inflater use parent, when one is
        // given, to build layout params; the next line does the attaching by hand. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.more_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MoreBinding bind(@NonNull View view) {
        // Each lookup searches the root's descendants but not the root itself, and bind stops at
        // the first ID it cannot find; if clock and page_title are both absent, the message names
        // clock.
        int id;
        id = R.id.clock;
        TextClock clock = ViewBindings.findChildViewById(view, id);
        if (clock == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
        id = R.id.header_more;
        ConstraintLayout headerMore = ViewBindings.findChildViewById(view, id);
        if (headerMore == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
        id = R.id.more_fragment;
        FrameLayout moreFragment = ViewBindings.findChildViewById(view, id);
        if (moreFragment == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
        // The root itself serves as container. This cast runs before the page_title lookup, so a
        // root that is not a ConstraintLayout throws ClassCastException even when page_title is
        // also absent.
        ConstraintLayout container = (ConstraintLayout) view;
        id = R.id.page_title;
        AppCompatTextView pageTitle = ViewBindings.findChildViewById(view, id);
        if (pageTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
        return new MoreBinding(container, clock, container,
                pageTitle, headerMore, moreFragment);
    }

    @NonNull @Override
    public ConstraintLayout getRoot() { return rootView; }
}
