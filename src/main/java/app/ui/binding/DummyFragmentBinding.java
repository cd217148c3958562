/*
 * Wraps the layout that holds one TextView, giving typed access to its ConstraintLayout root and
 * that text view. inflate builds the view tree and passes it to bind, which looks up the child by
 * id. bind then either returns the holder or throws an exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DummyFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView text;

  private DummyFragmentBinding(ConstraintLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DummyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params and still return the layout's own root for bind. Attaching is done just below, only
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(com.sportstribal.androidtv.prod.R.layout.dummy_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DummyFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DummyFragmentBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
