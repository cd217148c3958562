/*
 * Binds the web_layout layout to an AppBarLayout, a Toolbar, a title text, back and forward
 * ImageButtons, a loader FrameLayout and a WebView, under a ConstraintLayout root. inflate creates
 * the tree first, then bind resolves the seven children in field order and throws naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sportstribal.androidtv.prod.R;

/**
 * Holds no state beyond the eight view references set in the constructor.
 */
public final class WebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton webBackButton;

  @NonNull
  public final ImageButton webForwardButton;

  @NonNull
  public final WebView webView;

  /**
   * Called only by bind once every lookup has returned a view; the two ImageButton parameters are
   * told apart by position alone.
   */
  private WebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout loader, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ImageButton webBackButton,
      @NonNull ImageButton webForwardButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loader = loader;
    this.title = title;
    this.toolbar = toolbar;
    this.webBackButton = webBackButton;
    this.webForwardButton = webForwardButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root that bind cast to ConstraintLayout; it must be added to a container by the
    // caller when inflate was called with attachToParent false.
    return rootView;
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but attaching later keeps the returned view the layout root; inflating
    // with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The block exists only so a failed lookup can skip the return; its label shares a name with
    // the local string below, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This id comes from the app's own R class, like the other ids here. The layout must tag its
      // title view with that id, or the lookup returns null and bind throws.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_back_button;
      ImageButton webBackButton = ViewBindings.findChildViewById(rootView, id);
      if (webBackButton == null) {
        break missingId;
      }

      id = R.id.web_forward_button;
      ImageButton webForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (webForwardButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // This id is written webView rather than in snake case, so a rename in the layout must be
      // matched on this line.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebLayoutBinding((ConstraintLayout) rootView, appBarLayout, loader, title, toolbar,
          webBackButton, webForwardButton, webView);
    }
    // Runs only after a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
