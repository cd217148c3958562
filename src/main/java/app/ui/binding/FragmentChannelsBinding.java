/*
 * Wraps the fragment_channels layout and keeps only its FrameLayout root, since the layout binds
 * no child views; inflate reads the layout and bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sportstribal.androidtv.prod.R;

/**
 * Holds fragment_channels, whose root is the only view the channels screen uses.
 */
public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChannelsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. When attachToParent is true the root is added separately,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a FrameLayout throws ClassCastException here.
    return new FragmentChannelsBinding((FrameLayout) rootView);
  }
}
