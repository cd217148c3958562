/*
 * Gives typed access to one home row item: a ConstraintLayout root with a border view, a gradient
 * view, a channel logo and a program image, a progress bar, and program title and details text.
 * inflate builds the item under a parent and hands it to bind. bind looks up the seven children in
 * order and builds the holder only if all of them exist. Otherwise it throws with the name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeRowItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget type under border_stroke is accepted without a cast.
   */
  public final View borderStroke;

  public final AppCompatImageView channelLogo;

  public final View itemGradient;

  public final AppCompatTextView programDetails;

  public final AppCompatImageView programImage;

  public final ProgressBar programProgressBar;

  public final AppCompatTextView programTitle;

  private HomeRowItemBinding(ConstraintLayout rootView, View borderStroke,
      AppCompatImageView channelLogo, View itemGradient,
      AppCompatTextView programDetails, AppCompatImageView programImage,
      ProgressBar programProgressBar, AppCompatTextView programTitle) {
    this.rootView = rootView;
    this.borderStroke = borderStroke;
    this.channelLogo = channelLogo;
    this.itemGradient = itemGradient;
    this.programDetails = programDetails;
    this.programImage = programImage;
    this.programProgressBar = programProgressBar;
    this.programTitle = programTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the item from the parent's layout params while
    // still returning the item's own root for bind; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRowItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.border_stroke;
      // No cast here: a View lookup fails only when the id is absent, never because of the view's
      // type.
      View borderStroke = ViewBindings.findChildViewById(rootView, id);
      if (borderStroke == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AppCompatImageView channelLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.item_gradient;
      View itemGradient = ViewBindings.findChildViewById(rootView, id);
      if (itemGradient == null) {
        break missingId;
      }

      id = R.id.program_details;
      // Cast to AppCompatTextView, so a plain TextView under program_details throws
      // ClassCastException even though the id exists.
      AppCompatTextView programDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (programDetails == null) {
        break missingId;
      }

      id = R.id.program_image;
      AppCompatImageView programImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_progress_bar;
      ProgressBar programProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (programProgressBar == null) {
        break missingId;
      }

      id = R.id.program_title;
      AppCompatTextView programTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      return new HomeRowItemBinding((ConstraintLayout) rootView, borderStroke, channelLogo,
          itemGradient, programDetails, programImage, programProgressBar, programTitle);
    }
    // Only reached via a break; id holds the last id assigned, which is the one whose lookup
    // returned null. For example, it is program_image if channel_logo and item_gradient were found
    // but program_image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
