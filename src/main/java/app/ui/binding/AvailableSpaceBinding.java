/*
 * Wraps the available_space layout and binds its single required TextView below a FrameLayout
 * root; inflate reads the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * Holds the views of available_space: the text telling how much recording space is left.
 */
public final class AvailableSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView spaceText;

  private AvailableSpaceBinding(@NonNull FrameLayout rootView, @NonNull TextView spaceText) {
    this.rootView = rootView;
    this.spaceText = spaceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true it is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.available_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableSpaceBinding bind(@NonNull View rootView) {
    // With only one lookup, id always names space_text when the exception is thrown.
    int id;
    missingId: {
      id = R.id.space_text;
      TextView spaceText = ViewBindings.findChildViewById(rootView, id);
      if (spaceText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after the
      // lookup succeeded.
      return new AvailableSpaceBinding((FrameLayout) rootView, spaceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
