/*
 * Exposes the main screen's three FragmentContainerView slots, named main, playback and top, under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the
 * containers in that order. bind returns the holder once all three are found, or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView mainFragment;

  public final FragmentContainerView playbackFragment;

  public final FragmentContainerView topFragment;

  private MainFragmentBinding(ConstraintLayout rootView,
      FragmentContainerView mainFragment,
      FragmentContainerView playbackFragment,
      FragmentContainerView topFragment) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
    this.playbackFragment = playbackFragment;
    this.topFragment = topFragment;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.main_fragment;
      // Each container must be a FragmentContainerView; another type under the id throws
      // ClassCastException, while a missing id breaks to the error below.
      FragmentContainerView mainFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.playback_fragment;
      FragmentContainerView playbackFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (playbackFragment == null) {
        break missingId;
      }

      id = R.id.top_fragment;
      FragmentContainerView topFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (topFragment == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout is only detected after all
      // three lookups succeed.
      return new MainFragmentBinding((ConstraintLayout) rootView, mainFragment, playbackFragment,
          topFragment);
    }
    // If top_fragment alone is absent, id has advanced to R.id.top_fragment before the failed
    // lookup, so the message ends with id/top_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
