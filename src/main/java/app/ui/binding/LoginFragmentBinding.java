/*
 * Gives typed access to the login screen: a BrowseFrameLayout root holding a logo with sub text,
 * username and password TextInputEditText fields with labels, failure instructions, a guideline, a
 * ContentLoadingProgressBar and an overlay FrameLayout. inflate inflates the layout and passes it
 * to bind. bind resolves ten children by id in a fixed order, takes the browse frame from the root
 * itself, and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.leanback.widget.BrowseFrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFragmentBinding implements ViewBinding {
  private final BrowseFrameLayout rootView;

  public final AppCompatTextView failureInstructions;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  public final BrowseFrameLayout browseFrame;

  public final Guideline guideline;

  public final ContentLoadingProgressBar loader;

  public final AppCompatImageView logo;

  public final AppCompatTextView logoSubText;

  public final FrameLayout overlayLogin;

  public final TextInputEditText passwordEdit;

  public final AppCompatTextView passwordEditLabel;

  public final TextInputEditText usernameEdit;

  public final AppCompatTextView usernameEditLabel;

  private LoginFragmentBinding(BrowseFrameLayout rootView,
      AppCompatTextView failureInstructions, BrowseFrameLayout browseFrame,
      Guideline guideline, ContentLoadingProgressBar loader,
      AppCompatImageView logo, AppCompatTextView logoSubText,
      FrameLayout overlayLogin, TextInputEditText passwordEdit,
      AppCompatTextView passwordEditLabel, TextInputEditText usernameEdit,
      AppCompatTextView usernameEditLabel) {
    this.rootView = rootView;
    this.failureInstructions = failureInstructions;
    this.browseFrame = browseFrame;
    this.guideline = guideline;
    this.loader = loader;
    this.logo = logo;
    this.logoSubText = logoSubText;
    this.overlayLogin = overlayLogin;
    this.passwordEdit = passwordEdit;
    this.passwordEditLabel = passwordEditLabel;
    this.usernameEdit = usernameEdit;
    this.usernameEditLabel = usernameEditLabel;
  }

  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  public static LoginFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the inflater
    // returns the layout's root for bind rather than the parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found; the
    // order here decides which id is reported when several are missing.
    missingId: {
      id = R.id.failure_instructions;
      AppCompatTextView failureInstructions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (failureInstructions == null) {
        break missingId;
      }

      // No id is assigned for this step because findChildViewById searches only the root's
      // children, so the root is cast directly. A root that is not a BrowseFrameLayout throws
      // ClassCastException here.
      BrowseFrameLayout browseFrame = (BrowseFrameLayout) rootView;

      id = R.id.guideline;
      // The guideline is looked up like any other view, so it must exist under this id and be a
      // Guideline or a subclass of it.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_sub_text;
      AppCompatTextView logoSubText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (logoSubText == null) {
        break missingId;
      }

      id = R.id.overlay_login;
      FrameLayout overlayLogin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLogin == null) {
        break missingId;
      }

      id = R.id.password_edit;
      // Both edit fields are cast to TextInputEditText; a plain EditText under password_edit or
      // username_edit throws ClassCastException.
      TextInputEditText passwordEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_edit_label;
      AppCompatTextView passwordEditLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditLabel == null) {
        break missingId;
      }

      id = R.id.username_edit;
      TextInputEditText usernameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.username_edit_label;
      AppCompatTextView usernameEditLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameEditLabel == null) {
        break missingId;
      }

      // rootView and browseFrame are passed as the same object, so getRoot and the browseFrame
      // field return one view.
      return new LoginFragmentBinding((BrowseFrameLayout) rootView, failureInstructions,
          browseFrame, guideline, loader, logo, logoSubText, overlayLogin, passwordEdit,
          passwordEditLabel, usernameEdit, usernameEditLabel);
    }
    // For example, if the layout lacks overlay_login, every lookup before it passes and the
    // message ends with id/overlay_login; later views such as password_edit are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
