/*
 * Binds the program_info_fragment layout to typed fields: a BrowseFrameLayout root that holds a
 * close button plus title, subtext and description texts. inflate builds the tree, optionally
 * attaches it to the parent, and calls bind. bind looks up the four children by ID and throws a
 * NullPointerException naming the first one missing. The root is passed twice to the constructor,
 * so rootView behind getRoot and the public container field are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * ViewBinding for program_info_fragment.xml.
 */
public final class ProgramInfoFragmentBinding implements ViewBinding {

    @NonNull private final BrowseFrameLayout rootView;

    @NonNull public final AppCompatButton    closeButton;
    @NonNull public final AppCompatTextView  programTitle;
    @NonNull public final AppCompatTextView  programSubtext;
    @NonNull public final AppCompatTextView  programDescription;
    @NonNull public final BrowseFrameLayout  container;

    /**
     * rootView is the first parameter and container the last; bind passes the same root to both,
     * so their order here cannot mix them up.
     */
    private ProgramInfoFragmentBinding(
            @NonNull BrowseFrameLayout rootView,
            @NonNull AppCompatButton   closeButton,
            @NonNull AppCompatTextView programTitle,
            @NonNull AppCompatTextView programSubtext,
            @NonNull AppCompatTextView programDescription,
            @NonNull BrowseFrameLayout container) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.programTitle = programTitle;
        this.programSubtext = programSubtext;
        this.programDescription = programDescription;
        this.container = container;
    }

    @NonNull
    public static ProgramInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false lets parent shape layout params without attaching; when attachToParent is
        // true, the next line needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.program_info_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProgramInfoFragmentBinding bind(@NonNull View view) {
        // id is reused so that each failing check can name its own resource. The order is
        // close_button, then the root cast, then the three texts.
        int id;
        id = R.id.close_button;
        AppCompatButton closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // This cast runs after the close_button check. A missing close_button is therefore
        // reported before a wrong root type, while the text views are checked only once the cast
        // succeeds.
        BrowseFrameLayout container = (BrowseFrameLayout) view;

        id = R.id.program_description;
        AppCompatTextView programDescription = ViewBindings.findChildViewById(view, id);
        if (programDescription == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_subtext;
        AppCompatTextView programSubtext = ViewBindings.findChildViewById(view, id);
        if (programSubtext == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        id = R.id.program_title;
        AppCompatTextView programTitle = ViewBindings.findChildViewById(view, id);
        if (programTitle == null) throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));

        // The root is passed for both rootView and container, and the constructor's parameter
        // order must be kept, because the three text views share a type.
        return new ProgramInfoFragmentBinding(
                container,
                closeButton, programTitle, programSubtext, programDescription,
                container);
    }

    @NonNull @Override public BrowseFrameLayout getRoot() { return rootView; }
}
