/*
 * Binds the player_controls layout to typed fields: a channel RecyclerView, a normal-mode group of
 * texts for the watched and next program, a paused-mode group, and play/pause and subtitles
 * buttons. inflate builds the tree, optionally attaches it to the parent, and calls bind. bind
 * resolves fifteen children by ID in alphabetical order of ID and throws a NullPointerException
 * that names the first missing one. Last, it casts the root to InterceptKeyConstraintLayout. The
 * constructor takes its arguments in that same lookup order, not in field declaration order, so a
 * change to one must be checked against the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.view.InterceptKeyConstraintLayout;

/**
 * ViewBinding for player_controls.xml.
 */
public final class PlayerControlsBinding implements ViewBinding {

    /**
     * This field is typed as the layout's own root class rather than plain ConstraintLayout, so
     * getRoot returns that exact type to callers without a cast.
     */
    @NonNull private final InterceptKeyConstraintLayout rootView;

    // RecyclerView
    @NonNull public final RecyclerView           channelList;

    /**
     * normalMode and pausedMode are separate containers. The text views listed under each are
     * found by ID from the root, not from inside their group, so moving a view from one group to
     * the other in the layout does not change bind.
     */
    @NonNull public final ConstraintLayout       normalMode;
    @NonNull public final AppCompatTextView      watchingProgramText;
    @NonNull public final AppCompatTextView      watchingStartTime;
    @NonNull public final AppCompatTextView      watchingChannelText;
    @NonNull public final AppCompatTextView      nextProgramText;
    @NonNull public final AppCompatTextView      nextStartTime;
    @NonNull public final AppCompatTextView      nextText;
    @NonNull public final AppCompatTextView      continueWatching;

    @NonNull public final ConstraintLayout       pausedMode;
    @NonNull public final AppCompatTextView      pausedLabel;
    @NonNull public final AppCompatTextView      pauseTitle;
    @NonNull public final AppCompatTextView      pauseStartTime;

    // Buttons
    @NonNull public final AppCompatImageButton   playPauseButton;
    /**
     * This is a text button, unlike playPauseButton, which is an image button; the layout must
     * declare matching widget types under these IDs, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull public final AppCompatButton        subtitlesButton;

    /**
     * The constructor is private so that only bind, after its null checks, can create an instance.
     * Ten parameters are AppCompatTextView, so swapping two of them in the call from bind still
     * compiles but silently binds the wrong view.
     */
    private PlayerControlsBinding(
            @NonNull InterceptKeyConstraintLayout rootView,
            @NonNull RecyclerView  channelList,
            @NonNull AppCompatTextView continueWatching,
            @NonNull AppCompatTextView nextProgramText,
            @NonNull AppCompatTextView nextStartTime,
            @NonNull AppCompatTextView nextText,
            @NonNull ConstraintLayout normalMode,
            @NonNull AppCompatTextView pauseStartTime,
            @NonNull AppCompatTextView pauseTitle,
            @NonNull AppCompatTextView pausedLabel,
            @NonNull ConstraintLayout pausedMode,
            @NonNull AppCompatImageButton playPauseButton,
            @NonNull AppCompatButton subtitlesButton,
            @NonNull AppCompatTextView watchingChannelText,
            @NonNull AppCompatTextView watchingProgramText,
            @NonNull AppCompatTextView watchingStartTime) {
        this.rootView = rootView;
        this.channelList = channelList;
        this.continueWatching = continueWatching;
        this.nextProgramText = nextProgramText;
        this.nextStartTime = nextStartTime;
        this.nextText = nextText;
        this.normalMode = normalMode;
        this.pauseStartTime = pauseStartTime;
        this.pauseTitle = pauseTitle;
        this.pausedLabel = pausedLabel;
        this.pausedMode = pausedMode;
        this.playPauseButton = playPauseButton;
        this.subtitlesButton = subtitlesButton;
        this.watchingChannelText = watchingChannelText;
        this.watchingProgramText = watchingProgramText;
        this.watchingStartTime = watchingStartTime;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating without attaching lets the inflater take layout params from parent when one is
        // given; the next line attaches the tree only on request.
        View root = inflater.inflate(R.layout.player_controls, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        // id is reused across all fifteen lookups so that the message in each check can name the
        // resource that just failed.
        int id;
        id = R.id.channel_list;
        // The search covers every descendant of the root, so views nested inside normalMode or
        // pausedMode are found directly; only the root itself is never matched.
        RecyclerView channelList = ViewBindings.findChildViewById(view, id);
        // Checks run in ID order. If continue_watching and watching_start_time are both absent,
        // the message names continue_watching, because it is looked up second while
        // watching_start_time is looked up last.
        if (channelList == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.continue_watching;
        AppCompatTextView continueWatching = ViewBindings.findChildViewById(view, id);
        if (continueWatching == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_program_text;
        AppCompatTextView nextProgramText = ViewBindings.findChildViewById(view, id);
        if (nextProgramText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_start_time;
        AppCompatTextView nextStartTime = ViewBindings.findChildViewById(view, id);
        if (nextStartTime == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.next_text;
        AppCompatTextView nextText = ViewBindings.findChildViewById(view, id);
        if (nextText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.normal_mode;
        ConstraintLayout normalMode = ViewBindings.findChildViewById(view, id);
        if (normalMode == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.pause_start_time;
        AppCompatTextView pauseStartTime = ViewBindings.findChildViewById(view, id);
        if (pauseStartTime == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.pause_title;
        AppCompatTextView pauseTitle = ViewBindings.findChildViewById(view, id);
        if (pauseTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.paused_label;
        AppCompatTextView pausedLabel = ViewBindings.findChildViewById(view, id);
        if (pausedLabel == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.paused_mode;
        ConstraintLayout pausedMode = ViewBindings.findChildViewById(view, id);
        if (pausedMode == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.play_pause_button;
        AppCompatImageButton playPauseButton = ViewBindings.findChildViewById(view, id);
        if (playPauseButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.subtitles_button;
        AppCompatButton subtitlesButton = ViewBindings.findChildViewById(view, id);
        if (subtitlesButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.watching_channel_text;
        AppCompatTextView watchingChannelText = ViewBindings.findChildViewById(view, id);
        if (watchingChannelText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.watching_program_text;
        AppCompatTextView watchingProgramText = ViewBindings.findChildViewById(view, id);
        if (watchingProgramText == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.watching_start_time;
        AppCompatTextView watchingStartTime = ViewBindings.findChildViewById(view, id);
        if (watchingStartTime == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // The root cast happens only after all children are found, so a root of another type
        // throws ClassCastException here rather than being reported as a missing view.
        return new PlayerControlsBinding(
                (InterceptKeyConstraintLayout) view,
                channelList, continueWatching, nextProgramText, nextStartTime, nextText,
                normalMode, pauseStartTime, pauseTitle, pausedLabel, pausedMode,
                playPauseButton, subtitlesButton,
                watchingChannelText, watchingProgramText, watchingStartTime);
    }

    /**
     * This returns the same view that bind received and cast.
     */
    @NonNull @Override public InterceptKeyConstraintLayout getRoot() { return rootView; }
}
