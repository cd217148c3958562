/*
 * Gives typed access to the nine child views of the channel_item layout. inflate creates the tree,
 * and bind resolves every child by id in the order the fields are listed before anything is built.
 * Either all nine views are found, or an exception names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * Holds views of one inflated tree only; the fields are final, so a new tree needs a new bind
 * call.
 */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout channelLayout;

  @NonNull
  public final AppCompatImageView channelLogo;

  @NonNull
  public final AppCompatTextView channelTitle;

  @NonNull
  public final AppCompatImageView favouriteLogo;

  @NonNull
  public final RelativeLayout focusItem;

  @NonNull
  public final ContentLoadingProgressBar loaderMoreData;

  @NonNull
  public final ImageView lockedView;

  @NonNull
  public final AppCompatTextView noProgramData;

  @NonNull
  public final RecyclerView programList;

  /**
   * Arguments arrive in the same order as the lookups in bind; channelLogo and favouriteLogo share
   * a type, so swapping them would still compile but bind the wrong views.
   */
  private ChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout channelLayout, @NonNull AppCompatImageView channelLogo,
      @NonNull AppCompatTextView channelTitle, @NonNull AppCompatImageView favouriteLogo,
      @NonNull RelativeLayout focusItem, @NonNull ContentLoadingProgressBar loaderMoreData,
      @NonNull ImageView lockedView, @NonNull AppCompatTextView noProgramData,
      @NonNull RecyclerView programList) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.channelLogo = channelLogo;
    this.channelTitle = channelTitle;
    this.favouriteLogo = favouriteLogo;
    this.focusItem = focusItem;
    this.loaderMoreData = loaderMoreData;
    this.lockedView = lockedView;
    this.noProgramData = noProgramData;
    this.programList = programList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is not in any parent unless inflate was asked to
    // attach it.
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each failed check breaks out of this labeled block and skips the return; id still holds the
    // id that failed, since it is assigned just before each lookup.
    missingId: {
      id = R.id.channel_layout;
      // The lookup searches inside the root's children only, never the root itself, so an id
      // placed on the root element would not be found here.
      ConstraintLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AppCompatImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_title;
      AppCompatTextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.favourite_logo;
      AppCompatImageView favouriteLogo = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLogo == null) {
        break missingId;
      }

      id = R.id.focus_item;
      RelativeLayout focusItem = ViewBindings.findChildViewById(rootView, id);
      if (focusItem == null) {
        break missingId;
      }

      // A missing loader_more_data stops the search here, so the later ids are never checked and
      // the message names loader_more_data even if program_list is also absent.
      id = R.id.loader_more_data;
      ContentLoadingProgressBar loaderMoreData = ViewBindings.findChildViewById(rootView, id);
      if (loaderMoreData == null) {
        break missingId;
      }

      id = R.id.locked_view;
      ImageView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.no_program_data;
      AppCompatTextView noProgramData = ViewBindings.findChildViewById(rootView, id);
      if (noProgramData == null) {
        break missingId;
      }

      id = R.id.program_list;
      RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
      if (programList == null) {
        break missingId;
      }

      return new ChannelItemBinding((ConstraintLayout) rootView, channelLayout, channelLogo,
          channelTitle, favouriteLogo, focusItem, loaderMoreData, lockedView, noProgramData,
          programList);
    }
    // Reached only after a break; the thrown NullPointerException carries the resource name, not
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
