/*
 * Wraps the add_recording layout: bind finds the three buttons below a BrowseFrameLayout root and
 * fails fast when one is absent, and inflate reads the layout and then calls bind. The buttons are
 * public final fields, fixed once bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * Holds the views of add_recording: the record, record-series and close buttons. The root is
 * public, because AddRecordingFragment sets its focus search listener.
 */
public final class AddRecordingBinding implements ViewBinding {
  @NonNull
  public final BrowseFrameLayout rootView;

  @NonNull
  public final AppCompatButton addRecordingButton;

  @NonNull
  public final AppCompatButton addSeriesButton;

  @NonNull
  public final AppCompatButton closeButton;

  private AddRecordingBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull AppCompatButton addRecordingButton, @NonNull AppCompatButton addSeriesButton,
      @NonNull AppCompatButton closeButton) {
    this.rootView = rootView;
    this.addRecordingButton = addRecordingButton;
    this.addSeriesButton = addSeriesButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. parent is used only for layout
    // params and must be non-null when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.add_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRecordingBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so the exception names the first missing view. Lookups
    // run in field order: record, series, close.
    int id;
    missingId: {
      id = R.id.add_recording_button;
      // findChildViewById searches the root's descendants only. It returns null when the root is
      // not a ViewGroup, which then reports this first id as missing.
      AppCompatButton addRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecordingButton == null) {
        break missingId;
      }

      id = R.id.add_series_button;
      AppCompatButton addSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addSeriesButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new AddRecordingBinding((BrowseFrameLayout) rootView, addRecordingButton,
          addSeriesButton, closeButton);
    }
    // getResourceName turns the id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
