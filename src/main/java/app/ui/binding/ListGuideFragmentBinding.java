/*
 * Exposes the list guide layout, whose root is a BrowseFrameLayout containing a focused-item
 * ConstraintLayout, a RecyclerView, an overlay FrameLayout, and program time and title text.
 * inflate inflates the tree and passes it to bind. bind looks up five children by id in order and
 * takes the browse frame from the root itself. It either returns the holder or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListGuideFragmentBinding implements ViewBinding {
  private final BrowseFrameLayout rootView;

  public final ConstraintLayout focusedItem;

  public final RecyclerView guide;

  /**
   * Same object as rootView, exposed as a public field alongside the children.
   */
  public final BrowseFrameLayout browseFrame;

  public final FrameLayout overlayHolder;

  public final TextView programTime;

  public final TextView programTitle;

  private ListGuideFragmentBinding(BrowseFrameLayout rootView,
      ConstraintLayout focusedItem, RecyclerView guide,
      BrowseFrameLayout browseFrame, FrameLayout overlayHolder,
      TextView programTime, TextView programTitle) {
    this.rootView = rootView;
    this.focusedItem = focusedItem;
    this.guide = guide;
    this.browseFrame = browseFrame;
    this.overlayHolder = overlayHolder;
    this.programTime = programTime;
    this.programTitle = programTitle;
  }

  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  public static ListGuideFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListGuideFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.focused_item;
      // focused_item must be a ConstraintLayout and guide a RecyclerView; a type mismatch throws
      // ClassCastException, while absence breaks to the missing-id error.
      ConstraintLayout focusedItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (focusedItem == null) {
        break missingId;
      }

      id = R.id.guide;
      RecyclerView guide = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The browse frame is the root, not a child, so it is cast directly instead of searched for,
      // because findChildViewById only looks inside the root's children. This step cannot break
      // out, and a root of another type throws ClassCastException.
      BrowseFrameLayout browseFrame = (BrowseFrameLayout) rootView;

      id = R.id.overlay_holder;
      FrameLayout overlayHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayHolder == null) {
        break missingId;
      }

      id = R.id.program_time;
      TextView programTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // rootView and browseFrame receive the same object, so getRoot and the browseFrame field
      // return one view.
      return new ListGuideFragmentBinding((BrowseFrameLayout) rootView, focusedItem, guide,
          browseFrame, overlayHolder, programTime, programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
