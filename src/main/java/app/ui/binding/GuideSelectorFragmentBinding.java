/*
 * Holds the guide picker screen's views: a ConstraintLayout root with a DateListRecyclerView and a
 * TextView. inflate creates the tree and bind fetches both children by id, checking the recycler
 * first, so a layout missing both reports guide_selector_recyclerview.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.guide.date.DateListRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideSelectorFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DateListRecyclerView guideSelector;

  public final TextView selectAGuide;

  private GuideSelectorFragmentBinding(ConstraintLayout rootView,
      DateListRecyclerView guideSelector, TextView selectAGuide) {
    this.rootView = rootView;
    this.guideSelector = guideSelector;
    this.selectAGuide = selectAGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuideSelectorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout's
    // own root, which bind needs; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.guide_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideSelectorFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.guide_selector_recyclerview;
      // The recycler must be a DateListRecyclerView; a plain RecyclerView under this id makes the
      // cast fail with ClassCastException.
      DateListRecyclerView guideSelector = (DateListRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (guideSelector == null) {
        break missingId;
      }

      id = R.id.select_a_guide;
      TextView selectAGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAGuide == null) {
        break missingId;
      }

      return new GuideSelectorFragmentBinding((ConstraintLayout) rootView, guideSelector,
          selectAGuide);
    }
    // Reached only through a break, when id still names the lookup that returned null; the
    // exception carries the resolved name, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
