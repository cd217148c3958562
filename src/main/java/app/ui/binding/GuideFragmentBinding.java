/*
 * Gives typed access to the guide screen layout: a ConstraintLayout root holding a clock, date and
 * now-live buttons, a fragment container, two progress bars, and program title, details,
 * description and image views. inflate inflates the layout and passes the tree to bind. bind
 * resolves the ten children in a fixed order and builds the holder only when every one is present.
 * Callers keep the returned object and reach views through its public fields instead of repeated
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView clockText;

  public final AppCompatButton dateButton;

  public final FragmentContainerView epg;

  public final ProgressBar loader;

  public final AppCompatButton nowLiveButton;

  public final TextView programDescription;

  public final TextView programDetails;

  public final ImageView programImage;

  public final TextView programTitle;

  public final ProgressBar progressBar;

  private GuideFragmentBinding(ConstraintLayout rootView, TextView clockText,
      AppCompatButton dateButton, FragmentContainerView epg,
      ProgressBar loader, AppCompatButton nowLiveButton,
      TextView programDescription, TextView programDetails,
      ImageView programImage, TextView programTitle,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.clockText = clockText;
    this.dateButton = dateButton;
    this.epg = epg;
    this.loader = loader;
    this.nowLiveButton = nowLiveButton;
    this.programDescription = programDescription;
    this.programDetails = programDetails;
    this.programImage = programImage;
    this.programTitle = programTitle;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuideFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break skips to the throw
    // below with id still set to the view that was not found, while a full run returns from inside
    // the block.
    missingId: {
      // Lookups run in field order, so when several views are absent the first one wins; for
      // example, if both date_button and loader are missing, the error names date_button.
      id = R.id.clock_textview;
      TextView clockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.date_button;
      // Each result is cast to the declared widget type; a view present under the id but of
      // another class throws ClassCastException rather than the missing-view error.
      AppCompatButton dateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.epg;
      FragmentContainerView epg = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (epg == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.now_live_button;
      AppCompatButton nowLiveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nowLiveButton == null) {
        break missingId;
      }

      id = R.id.program_description;
      TextView programDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_details;
      TextView programDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programDetails == null) {
        break missingId;
      }

      id = R.id.program_image;
      ImageView programImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even though all children
      // were found.
      return new GuideFragmentBinding((ConstraintLayout) rootView, clockText, dateButton, epg,
          loader, nowLiveButton, programDescription, programDetails, programImage, programTitle,
          progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like id/date_button instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
