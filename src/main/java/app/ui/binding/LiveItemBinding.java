/*
 * Gives typed access to a live item layout: a ConstraintLayout root with a channel logo, a
 * CardView and a separate image view for the program picture, program time and title text, and a
 * progress bar. inflate builds the tree and bind looks up the six children in order. bind returns
 * the holder when all are found and otherwise throws with the resource name of the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sportstribal.androidtv.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView channelLogo;

  /**
   * Holds the CardView under program_image; the picture itself is a different view under
   * program_image_image.
   */
  public final CardView programImage;

  public final ImageView programImageImage;

  public final AppCompatTextView programTime;

  public final AppCompatTextView programTitle;

  public final ProgressBar progressBar;

  private LiveItemBinding(ConstraintLayout rootView, ImageView channelLogo,
      CardView programImage, ImageView programImageImage,
      AppCompatTextView programTime, AppCompatTextView programTitle,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.programImage = programImage;
    this.programImageImage = programImageImage;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.program_image;
      // Cast to CardView, so this id must name a CardView in the layout; a different widget type
      // throws ClassCastException instead of the missing-view error.
      CardView programImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_image_image;
      ImageView programImageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (programImageImage == null) {
        break missingId;
      }

      // program_time and program_title are cast to AppCompatTextView, which a plain TextView under
      // those ids would not satisfy.
      id = R.id.program_time;
      AppCompatTextView programTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      AppCompatTextView programTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LiveItemBinding((ConstraintLayout) rootView, channelLogo, programImage,
          programImageImage, programTime, programTitle, progressBar);
    }
    // For example, if only progress_bar is missing, every earlier lookup succeeds, id ends as
    // R.id.progress_bar, and the message ends with id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
