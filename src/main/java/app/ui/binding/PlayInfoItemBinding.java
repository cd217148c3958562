/*
 * Binds the views of the play_info_item layout to typed final fields for a row that shows a
 * current program and a next program. inflate creates the tree from the layout, optionally
 * attaches it to the parent, and then calls bind. bind resolves thirteen child views by ID in
 * alphabetical order of their IDs and throws at the first one it cannot find. Only after every
 * child is found does it cast the root to ConstraintLayout. The root is reachable only through
 * getRoot, while each child is a public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * ViewBinding for play_info_item.xml — 6 TextViews + 4 ConstraintLayout sections.
 */
public final class PlayInfoItemBinding implements ViewBinding {

    /**
     * bind takes this from the view it was given rather than from a child lookup, so it is the
     * whole inflated tree.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The fields are grouped by the current-program and next-program halves of the row. The
     * grouping is only field order and has no effect on lookup, because bind finds each view by ID
     * from the root.
     */
    @NonNull public final ConstraintLayout  youAreWatchingLayout;
    @NonNull public final ConstraintLayout  youAreWatchingBox;
    @NonNull public final AppCompatTextView currentProgramTitle;
    @NonNull public final AppCompatTextView currentProgramDetails;
    @NonNull public final AppCompatImageView currentProgramImage;
    @NonNull public final ProgressBar       currentProgramProgress;

    @NonNull public final AppCompatTextView youAreWatchingText;

    @NonNull public final ConstraintLayout  nextLayout;
    @NonNull public final ConstraintLayout  nextBox;
    @NonNull public final AppCompatTextView nextProgramTitle;
    @NonNull public final AppCompatTextView nextProgramDetails;
    @NonNull public final AppCompatTextView nextText;

    /**
     * This field is typed as plain View, so bind accepts any kind of view under border_stroke.
     * Each other field throws ClassCastException at assignment if its ID points to a different
     * widget type.
     */
    @NonNull public final View borderStroke;

    /**
     * The constructor is private so that instances come only from bind, which has already rejected
     * every null before calling it.
     */
    private PlayInfoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout  youAreWatchingLayout,
            @NonNull ConstraintLayout  youAreWatchingBox,
            @NonNull AppCompatTextView currentProgramTitle,
            @NonNull AppCompatTextView currentProgramDetails,
            @NonNull AppCompatImageView currentProgramImage,
            @NonNull ProgressBar       currentProgramProgress,
            @NonNull AppCompatTextView youAreWatchingText,
            @NonNull ConstraintLayout  nextLayout,
            @NonNull ConstraintLayout  nextBox,
            @NonNull AppCompatTextView nextProgramTitle,
            @NonNull AppCompatTextView nextProgramDetails,
            @NonNull AppCompatTextView nextText,
            @NonNull View              borderStroke) {
        this.rootView = rootView;
        this.youAreWatchingLayout    = youAreWatchingLayout;
        this.youAreWatchingBox       = youAreWatchingBox;
        this.currentProgramTitle     = currentProgramTitle;
        this.currentProgramDetails   = currentProgramDetails;
        this.currentProgramImage     = currentProgramImage;
        this.currentProgramProgress  = currentProgramProgress;
        this.youAreWatchingText      = youAreWatchingText;
        this.nextLayout              = nextLayout;
        this.nextBox                 = nextBox;
        this.nextProgramTitle        = nextProgramTitle;
        this.nextProgramDetails      = nextProgramDetails;
        this.nextText                = nextText;
        this.borderStroke            = borderStroke;
    }

    @NonNull
    public static PlayInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree while it still uses parent, if
        // present, for layout params. Attaching happens only on the next line.
        View root = inflater.inflate(R.layout.play_info_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PlayInfoItemBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup so that each error message can resolve the
        // name of whichever ID just failed.
        int id;
        id = R.id.border_stroke;
        // findChildViewById walks the descendants of the root at any depth and returns null when
        // no view carries the ID; the root's own ID never matches.
        View borderStroke = ViewBindings.findChildViewById(view, id);
        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // the layout ID instead of a number.
        if (borderStroke == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.current_program_details;
        AppCompatTextView currentProgramDetails = ViewBindings.findChildViewById(view, id);
        if (currentProgramDetails == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.current_program_image;
        AppCompatImageView currentProgramImage = ViewBindings.findChildViewById(view, id);
        if (currentProgramImage == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.current_program_progress;
        ProgressBar currentProgramProgress = ViewBindings.findChildViewById(view, id);
        if (currentProgramProgress == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.current_program_title;
        AppCompatTextView currentProgramTitle = ViewBindings.findChildViewById(view, id);
        if (currentProgramTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // Lookups run in ID order. A layout that lacks both next_box and you_are_watching_text
        // throws for next_box, because next_box is checked first.
        id = R.id.next_box;
        ConstraintLayout nextBox = ViewBindings.findChildViewById(view, id);
        if (nextBox == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_layout;
        ConstraintLayout nextLayout = ViewBindings.findChildViewById(view, id);
        if (nextLayout == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_program_details;
        AppCompatTextView nextProgramDetails = ViewBindings.findChildViewById(view, id);
        if (nextProgramDetails == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_program_title;
        AppCompatTextView nextProgramTitle = ViewBindings.findChildViewById(view, id);
        if (nextProgramTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_text;
        AppCompatTextView nextText = ViewBindings.findChildViewById(view, id);
        if (nextText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.you_are_watching_box;
        ConstraintLayout youAreWatchingBox = ViewBindings.findChildViewById(view, id);
        if (youAreWatchingBox == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.you_are_watching_layout;
        ConstraintLayout youAreWatchingLayout = ViewBindings.findChildViewById(view, id);
        if (youAreWatchingLayout == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.you_are_watching_text;
        AppCompatTextView youAreWatchingText = ViewBindings.findChildViewById(view, id);
        if (youAreWatchingText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // The root cast comes after all child lookups, so a missing child is reported before a
        // wrong root type. The argument order must match the constructor, and many arguments share
        // a type, so swapping two of them would still compile.
        return new PlayInfoItemBinding(
                (ConstraintLayout) view,
                youAreWatchingLayout, youAreWatchingBox, currentProgramTitle,
                currentProgramDetails, currentProgramImage, currentProgramProgress,
                youAreWatchingText, nextLayout, nextBox,
                nextProgramTitle, nextProgramDetails, nextText,
                borderStroke);
    }

    /**
     * This returns the view that was passed to bind, already cast to ConstraintLayout.
     */
    @NonNull @Override
    public ConstraintLayout getRoot() { return rootView; }
}
