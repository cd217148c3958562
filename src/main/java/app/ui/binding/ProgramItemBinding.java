/*
 * Wraps the program_item layout: bind looks up nine required views, seven icons and two texts,
 * below a LinearLayout root, and inflate reads the layout and then binds it. Every field is final
 * and non-null once bind returns, so a presenter can toggle any icon without null checks. A layout
 * that omits one of these views fails at bind time instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * Holds the views of program_item: one program of the list guide, with its time, title and
 * status icons.
 */
public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView blockedIcon;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView recordedIcon;

  @NonNull
  public final ImageView scheduledIcon;

  @NonNull
  public final ImageView unavailableIcon;

  /**
   * Parameters follow the alphabetical order of the field ids, which is the same order bind
   * searches them. Swapping two ImageView arguments would still compile but would bind the wrong
   * icons.
   */
  private ProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeIcon,
      @NonNull ImageView blockedIcon,
      @NonNull ImageView extraIcon,
      @NonNull ImageView liveIndicator,
      @NonNull TextView programTime,
      @NonNull TextView programTitle,
      @NonNull ImageView recordedIcon,
      @NonNull ImageView scheduledIcon,
      @NonNull ImageView unavailableIcon) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.blockedIcon = blockedIcon;
    this.extraIcon = extraIcon;
    this.liveIndicator = liveIndicator;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.recordedIcon = recordedIcon;
    this.scheduledIcon = scheduledIcon;
    this.unavailableIcon = unavailableIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true adds the row afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // id records the id of the current lookup, so the message names the first missing view in
    // search order, from badge_icon through unavailable_icon. Once one lookup fails, later views
    // are not checked.
    int id;
    missingId: {
      id = R.id.badge_icon;
      // findChildViewById searches the root's descendants but not the root itself. It returns null
      // for a root that is not a ViewGroup, so badge_icon is then reported as missing.
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.blocked_icon;
      ImageView blockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedIcon == null) {
        break missingId;
      }

      id = R.id.extra_icon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.program_time;
      TextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.recorded_icon;
      ImageView recordedIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordedIcon == null) {
        break missingId;
      }

      id = R.id.scheduled_icon;
      ImageView scheduledIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduledIcon == null) {
        break missingId;
      }

      id = R.id.unavailable_icon;
      ImageView unavailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (unavailableIcon == null) {
        break missingId;
      }

      // All nine views exist here; only a root that is not a LinearLayout can still fail, with
      // ClassCastException.
      return new ProgramItemBinding((LinearLayout) rootView, badgeIcon, blockedIcon, extraIcon, liveIndicator, programTime, programTitle, recordedIcon, scheduledIcon, unavailableIcon);
    }
    // The resource name, in package:type/name form, makes the message point at the layout id that
    // has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
