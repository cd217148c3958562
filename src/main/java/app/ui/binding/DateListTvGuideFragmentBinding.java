/*
 * Binds the date_list_tv_guide_fragment layout, whose root is a BrowseFrameLayout, to its single
 * DateListRecyclerView child. inflate creates the tree, and bind finds that child or throws with
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.guide.date.DateListRecyclerView;

public final class DateListTvGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final DateListRecyclerView dateListRecyclerView;

  /**
   * Called only from bind, after the child lookup has succeeded.
   */
  private DateListTvGuideFragmentBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull DateListRecyclerView dateListRecyclerView) {
    this.rootView = rootView;
    this.dateListRecyclerView = dateListRecyclerView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListTvGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_list_tv_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root handed to bind is always the inflated layout, whether or not it was just added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DateListTvGuideFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.date_list_recyclerview;
      // The view under date_list_recyclerview must be a DateListRecyclerView; another class fails
      // at this assignment with ClassCastException.
      DateListRecyclerView dateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateListRecyclerView == null) {
        break missingId;
      }

      // Requires the layout's root to be a BrowseFrameLayout; a different root type throws here.
      return new DateListTvGuideFragmentBinding((BrowseFrameLayout) rootView, dateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
