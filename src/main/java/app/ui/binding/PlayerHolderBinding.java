/*
 * Binds the player_holder layout: the video PlayerView, a loading indicator, a fragment container
 * for overlays, a focus button, and an error group with its text. inflate builds the tree and
 * optionally attaches it to the parent before bind resolves six children by ID. bind throws a
 * NullPointerException that names the first child it cannot find. The root ConstraintLayout serves
 * both as the private value behind getRoot and as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sportstribal.androidtv.prod.R;

/**
 * ViewBinding for player_holder.xml.
 */
public final class PlayerHolderBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    @NonNull public final ConstraintLayout  container;
    @NonNull public final ContentLoadingProgressBar playerLoading;
    @NonNull public final PlayerView        videoHolder;
    /**
     * This field holds the container view only. Which fragment, if any, it shows is decided by
     * other code.
     */
    @NonNull public final FragmentContainerView overlayHolder;
    @NonNull public final ImageButton       focusButton;
    @NonNull public final ConstraintLayout  errorLayout;
    @NonNull public final AppCompatTextView errorText;

    private PlayerHolderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout  container,
            @NonNull ContentLoadingProgressBar playerLoading,
            @NonNull PlayerView        videoHolder,
            @NonNull FragmentContainerView overlayHolder,
            @NonNull ImageButton       focusButton,
            @NonNull ConstraintLayout  errorLayout,
            @NonNull AppCompatTextView errorText) {
        this.rootView = rootView;
        this.container = container;
        this.playerLoading = playerLoading;
        this.videoHolder = videoHolder;
        this.overlayHolder = overlayHolder;
        this.focusButton = focusButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
    }

    @NonNull
    public static PlayerHolderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false lets the inflater use parent for layout params without attaching; the next
        // line attaches only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.player_holder, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PlayerHolderBinding bind(@NonNull View view) {
        // Lookups run in ID order, from error_layout through overlay_holder, then the root cast,
        // then player_loading and video_holder. A root that is not a ConstraintLayout therefore
        // throws ClassCastException before player_loading or video_holder is checked.
        int id;
        id = R.id.error_layout;
        ConstraintLayout errorLayout = ViewBindings.findChildViewById(view, id);
        if (errorLayout == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.error_text;
        AppCompatTextView errorText = ViewBindings.findChildViewById(view, id);
        if (errorText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.focus_button;
        ImageButton focusButton = ViewBindings.findChildViewById(view, id);
        if (focusButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.overlay_holder;
        FragmentContainerView overlayHolder = ViewBindings.findChildViewById(view, id);
        if (overlayHolder == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        ConstraintLayout container = (ConstraintLayout) view;

        id = R.id.player_loading;
        ContentLoadingProgressBar playerLoading = ViewBindings.findChildViewById(view, id);
        if (playerLoading == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.video_holder;
        // The layout must declare the ExoPlayer PlayerView class, or a subclass of it, under
        // video_holder; otherwise the assignment throws ClassCastException instead of a
        // NullPointerException.
        PlayerView videoHolder = ViewBindings.findChildViewById(view, id);
        if (videoHolder == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // container fills both the root argument and the container argument, so getRoot and the
        // container field return the same view.
        return new PlayerHolderBinding(
                container,
                container,
                playerLoading, videoHolder, overlayHolder, focusButton,
                errorLayout, errorText);
    }

    /**
     * The return type is narrowed to ConstraintLayout so callers get the root without casting it.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
