/*
 * Binds a layout made of a single FragmentContainerView, which is both the root and the container
 * field, so bind does no child lookup. It rejects a null root with a NullPointerException whose
 * message is rootView. It casts the root, failing with ClassCastException for any other view type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;

public final class HomeLayoutBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView container;

  private HomeLayoutBinding(FragmentContainerView rootView,
      FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static HomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing this one view.
    FragmentContainerView container = (FragmentContainerView) rootView;
    return new HomeLayoutBinding((FragmentContainerView) rootView, container);
  }
}
