/*
 * Binds the live screen layout, a ConstraintLayout root holding one RecyclerView. inflate creates
 * the tree and bind looks up the grid by id. bind returns the holder, or throws a
 * NullPointerException naming grid when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView grid;

  private LiveLayoutBinding(ConstraintLayout rootView, RecyclerView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs; with attach true the inflater would return the parent.
    View root = inflater.inflate(R.layout.live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.grid;
      RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveLayoutBinding((ConstraintLayout) rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
