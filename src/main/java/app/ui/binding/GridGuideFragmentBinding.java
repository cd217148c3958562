/*
 * Binds a layout whose root is itself a GridGuide, so there are no children to look up: bind only
 * checks for null and casts. The root and guide fields therefore hold the same object, and inflate
 * follows the same inflate-then-bind path as the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.guide.grid.GridGuide;

import androidx.viewbinding.ViewBinding;

public final class GridGuideFragmentBinding implements ViewBinding {
  private final GridGuide rootView;

  public final GridGuide guide;

  private GridGuideFragmentBinding(GridGuide rootView, GridGuide guide) {
    this.rootView = rootView;
    this.guide = guide;
  }

  public GridGuide getRoot() {
    return rootView;
  }

  public static GridGuideFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridGuideFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    GridGuide guide = (GridGuide) rootView;
    return new GridGuideFragmentBinding((GridGuide) rootView, guide);
  }
}
