/*
 * Binds the program_details layout, whose root is a leanback BrowseFrameLayout, to typed fields.
 * These cover program texts, status icons, a progress bar, an image, and the action buttons held
 * in a nested BrowseFrameLayout and LinearLayout. inflate builds the tree and optionally attaches
 * it to the parent, then calls bind. bind resolves nineteen child views by ID in alphabetical
 * order of ID, throws a NullPointerException naming the first one missing, and passes the views
 * with the root to the private constructor. rootView and container refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * ViewBinding for program_details.xml — 4 Buttons.
 * The BrowseFrameLayout root is exposed.
 */
public final class ProgramDetailsBinding implements ViewBinding {

    /**
     * This field is filled from the view given to bind rather than from a child lookup; getRoot
     * returns it.
     */
    @NonNull private final BrowseFrameLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    @NonNull public final BrowseFrameLayout container;
    @NonNull public final ConstraintLayout  infoLayout;
    @NonNull public final AppCompatTextView programTitle;
    @NonNull public final AppCompatTextView programAvailableUntil;
    @NonNull public final AppCompatTextView programSubtext;
    @NonNull public final AppCompatTextView programDescription;
    /**
     * All four status icons are AppCompatImageView, while programImage below is plain ImageView.
     * The layout's program_image may therefore be any ImageView subclass, but each icon ID must
     * name an AppCompatImageView or a subclass of it.
     */
    @NonNull public final AppCompatImageView recordedIcon;
    @NonNull public final AppCompatImageView catchupDisabledIcon;
    @NonNull public final AppCompatImageView recordingDisabledIcon;
    @NonNull public final AppCompatImageView startoverDisabledIcon;
    @NonNull public final ProgressBar       progressBar;
    @NonNull public final ImageView         programImage;
    @NonNull public final AppCompatButton   watchButton;
    @NonNull public final AppCompatButton   recordButton;
    @NonNull public final AppCompatButton   restartButton;
    @NonNull public final AppCompatButton   deleteRecordingButton;
    /**
     * Only the FrameLayout type is required here; bind attaches no other meaning to this view.
     */
    @NonNull public final FrameLayout       anchor;
    /**
     * This is a second BrowseFrameLayout, separate from the root, and it is found by ID as a
     * descendant; the root never matches its own ID in the lookup.
     */
    @NonNull public final BrowseFrameLayout buttonHolder;
    @NonNull public final LinearLayout      buttonLinearLayout;
    @NonNull public final LinearLayout      iconHolder;

    /**
     * The parameters follow field declaration order, which differs from the lookup order in bind.
     * Four are AppCompatTextView, four AppCompatImageView and four AppCompatButton, so a swap
     * among same-typed arguments compiles but binds the wrong view.
     */
    private ProgramDetailsBinding(
            @NonNull BrowseFrameLayout rootView,
            @NonNull BrowseFrameLayout  container,
            @NonNull ConstraintLayout   infoLayout,
            @NonNull AppCompatTextView  programTitle,
            @NonNull AppCompatTextView  programAvailableUntil,
            @NonNull AppCompatTextView  programSubtext,
            @NonNull AppCompatTextView  programDescription,
            @NonNull AppCompatImageView recordedIcon,
            @NonNull AppCompatImageView catchupDisabledIcon,
            @NonNull AppCompatImageView recordingDisabledIcon,
            @NonNull AppCompatImageView startoverDisabledIcon,
            @NonNull ProgressBar        progressBar,
            @NonNull ImageView          programImage,
            @NonNull AppCompatButton    watchButton,
            @NonNull AppCompatButton    recordButton,
            @NonNull AppCompatButton    restartButton,
            @NonNull AppCompatButton    deleteRecordingButton,
            @NonNull FrameLayout        anchor,
            @NonNull BrowseFrameLayout  buttonHolder,
            @NonNull LinearLayout       buttonLinearLayout,
            @NonNull LinearLayout       iconHolder) {
        this.rootView = rootView;
        this.container = container;
        this.infoLayout = infoLayout;
        this.programTitle = programTitle;
        this.programAvailableUntil = programAvailableUntil;
        this.programSubtext = programSubtext;
        this.programDescription = programDescription;
        this.recordedIcon = recordedIcon;
        this.catchupDisabledIcon = catchupDisabledIcon;
        this.recordingDisabledIcon = recordingDisabledIcon;
        this.startoverDisabledIcon = startoverDisabledIcon;
        this.progressBar = progressBar;
        this.programImage = programImage;
        this.watchButton = watchButton;
        this.recordButton = recordButton;
        this.restartButton = restartButton;
        this.deleteRecordingButton = deleteRecordingButton;
        this.anchor = anchor;
        this.buttonHolder = buttonHolder;
        this.buttonLinearLayout = buttonLinearLayout;
        this.iconHolder = iconHolder;
    }

    @NonNull
    public static ProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater uses parent, when given, only for layout params here, because attaching is
        // left to the next line.
        View root = inflater.inflate(R.layout.program_details, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProgramDetailsBinding bind(@NonNull View view) {
        // One id variable serves every lookup so that each failing check can resolve the name of
        // the ID it just tried.
        int id;
        id = R.id.anchor;
        // findChildViewById searches all descendants of the root and returns null when none
        // carries the ID; that null is what each check below turns into a named
        // NullPointerException.
        FrameLayout anchor = ViewBindings.findChildViewById(view, id);
        if (anchor == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.button_holder;
        BrowseFrameLayout buttonHolder = ViewBindings.findChildViewById(view, id);
        if (buttonHolder == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.button_linear_layout;
        LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(view, id);
        if (buttonLinearLayout == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.catchup_disabled_icon;
        AppCompatImageView catchupDisabledIcon = ViewBindings.findChildViewById(view, id);
        if (catchupDisabledIcon == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.delete_recording_button;
        AppCompatButton deleteRecordingButton = ViewBindings.findChildViewById(view, id);
        if (deleteRecordingButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // The root cast sits between the delete_recording_button and icon_holder lookups. A root
        // that is not a BrowseFrameLayout throws ClassCastException before icon_holder and the
        // later IDs are checked, but only after the first five children are found.
        BrowseFrameLayout container = (BrowseFrameLayout) view;

        id = R.id.icon_holder;
        LinearLayout iconHolder = ViewBindings.findChildViewById(view, id);
        if (iconHolder == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.info_layout;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_available_until;
        AppCompatTextView programAvailableUntil = ViewBindings.findChildViewById(view, id);
        if (programAvailableUntil == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_description;
        AppCompatTextView programDescription = ViewBindings.findChildViewById(view, id);
        if (programDescription == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_image;
        ImageView programImage = ViewBindings.findChildViewById(view, id);
        if (programImage == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_subtext;
        AppCompatTextView programSubtext = ViewBindings.findChildViewById(view, id);
        if (programSubtext == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // Lookups run in alphabetical ID order, so program_title is checked before progress_bar
        // and before any button. If program_title and watch_button are both absent, the message
        // names program_title.
        id = R.id.program_title;
        AppCompatTextView programTitle = ViewBindings.findChildViewById(view, id);
        if (programTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.record_button;
        AppCompatButton recordButton = ViewBindings.findChildViewById(view, id);
        if (recordButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.recorded_icon;
        AppCompatImageView recordedIcon = ViewBindings.findChildViewById(view, id);
        if (recordedIcon == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.recording_disabled_icon;
        AppCompatImageView recordingDisabledIcon = ViewBindings.findChildViewById(view, id);
        if (recordingDisabledIcon == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.restart_button;
        AppCompatButton restartButton = ViewBindings.findChildViewById(view, id);
        if (restartButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.startover_disabled_icon;
        AppCompatImageView startoverDisabledIcon = ViewBindings.findChildViewById(view, id);
        if (startoverDisabledIcon == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.watch_button;
        AppCompatButton watchButton = ViewBindings.findChildViewById(view, id);
        if (watchButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // The root goes in twice, as rootView and as container. The remaining arguments must stay
        // in constructor order, not in the lookup order used above.
        return new ProgramDetailsBinding(
                container,
                container,
                infoLayout, programTitle, programAvailableUntil, programSubtext,
                programDescription, recordedIcon, catchupDisabledIcon,
                recordingDisabledIcon, startoverDisabledIcon, progressBar,
                programImage, watchButton, recordButton, restartButton,
                deleteRecordingButton, anchor, buttonHolder,
                buttonLinearLayout, iconHolder);
    }

    /**
     * This returns the root BrowseFrameLayout that bind received, without a cast at the call site.
     */
    @NonNull @Override public BrowseFrameLayout getRoot() { return rootView; }
}
