/*
 * Gives typed access to the tabbed_fragment layout: a header, logo, clock, gradient and blur
 * layers, a fragment container and six tabs. Each tab is a LinearLayout with a FrameLayout line
 * and a text label, or an icon for settings. bind looks up twenty-six children by id and passes
 * them, with the root, to the constructor. The constructor also fills six extra fields that reuse
 * views already bound, so several names point at one object. Code written against either name
 * therefore acts on the same view, and changing one lookup changes both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

/**
 * Exposes both the layout-named fields and the alias fields; the alias fields are never looked up
 * separately and hold no view of their own.
 */
public final class TabbedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blurView;

  @NonNull
  public final LinearLayout catchupTab;

  /**
   * Each tab is bound as three views: its LinearLayout, this FrameLayout line and its label; the
   * live, home, recording and TV guide tabs follow the same pattern.
   */
  @NonNull
  public final FrameLayout catchupTabLine;

  @NonNull
  public final AppCompatTextView catchupTabText;

  /**
   * A TextClock, so its text comes from the system time rather than from this binding.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  /**
   * Also exposed as gradientOverlay; both names refer to this one layout.
   */
  @NonNull
  public final ConstraintLayout gradientsLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final FrameLayout homeTabLine;

  @NonNull
  public final AppCompatTextView homeTabText;

  @NonNull
  public final LinearLayout liveTab;

  @NonNull
  public final FrameLayout liveTabLine;

  @NonNull
  public final AppCompatTextView liveTabText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout recordingTab;

  @NonNull
  public final FrameLayout recordingTabLine;

  @NonNull
  public final AppCompatTextView recordingTabText;

  @NonNull
  public final LinearLayout settingsTab;

  /**
   * The settings tab carries an icon instead of a text label, so it has no settingsTabText field.
   */
  @NonNull
  public final AppCompatImageView settingsTabIcon;

  @NonNull
  public final FrameLayout settingsTabLine;

  /**
   * Not looked up by id: it is the root itself, the same object as rootView and container.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tvGuideTab;

  @NonNull
  public final FrameLayout tvGuideTabLine;

  @NonNull
  public final AppCompatTextView tvGuideTabText;

  /**
   * Also exposed as defaultFocus, typed only as View there.
   */
  @NonNull
  public final FragmentContainerView viewContainer;

  /** The names HomeFragment and MainFragment read, joined to the views above. */
  @NonNull
  public final ConstraintLayout blurBackground;

  @NonNull
  public final ConstraintLayout gradientOverlay;

  /**
   * Holds the catchup tab's LinearLayout, so any visibility or focus change made through this name
   * applies to catchupTab.
   */
  @NonNull
  public final LinearLayout firstHiddenTab;

  /**
   * Holds the recording tab's LinearLayout, the same object as recordingTab.
   */
  @NonNull
  public final LinearLayout secondHiddenTab;

  /**
   * The root layout once more: container, contentLayout, rootView and getRoot all yield the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Refers to viewContainer but is declared as View, so FragmentContainerView methods need a cast
   * when reached through this name.
   */
  @NonNull
  public final View defaultFocus;

  /**
   * Takes the root plus twenty-seven views in the order bind passes them; many neighbouring
   * parameters share a type, so a reordering would still compile while binding views to the wrong
   * fields.
   */
  private TabbedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blurView, @NonNull LinearLayout catchupTab,
      @NonNull FrameLayout catchupTabLine, @NonNull AppCompatTextView catchupTabText,
      @NonNull TextClock clock, @NonNull View gradientBottom, @NonNull View gradientTop,
      @NonNull ConstraintLayout gradientsLayout, @NonNull ConstraintLayout header,
      @NonNull LinearLayout homeTab, @NonNull FrameLayout homeTabLine,
      @NonNull AppCompatTextView homeTabText, @NonNull LinearLayout liveTab,
      @NonNull FrameLayout liveTabLine, @NonNull AppCompatTextView liveTabText,
      @NonNull ImageView logo, @NonNull LinearLayout recordingTab,
      @NonNull FrameLayout recordingTabLine, @NonNull AppCompatTextView recordingTabText,
      @NonNull LinearLayout settingsTab, @NonNull AppCompatImageView settingsTabIcon,
      @NonNull FrameLayout settingsTabLine, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout tvGuideTab, @NonNull FrameLayout tvGuideTabLine,
      @NonNull AppCompatTextView tvGuideTabText, @NonNull FragmentContainerView viewContainer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.catchupTab = catchupTab;
    this.catchupTabLine = catchupTabLine;
    this.catchupTabText = catchupTabText;
    this.clock = clock;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.gradientsLayout = gradientsLayout;
    this.header = header;
    this.homeTab = homeTab;
    this.homeTabLine = homeTabLine;
    this.homeTabText = homeTabText;
    this.liveTab = liveTab;
    this.liveTabLine = liveTabLine;
    this.liveTabText = liveTabText;
    this.logo = logo;
    this.recordingTab = recordingTab;
    this.recordingTabLine = recordingTabLine;
    this.recordingTabText = recordingTabText;
    this.settingsTab = settingsTab;
    this.settingsTabIcon = settingsTabIcon;
    this.settingsTabLine = settingsTabLine;
    this.contentLayout = contentLayout;
    this.tvGuideTab = tvGuideTab;
    this.tvGuideTabLine = tvGuideTabLine;
    this.tvGuideTabText = tvGuideTabText;
    this.viewContainer = viewContainer;
    // The alias fields copy the same parameters as the fields above, so no extra lookup happens,
    // and an alias is non-null whenever its source is.
    this.blurBackground = blurView;
    this.gradientOverlay = gradientsLayout;
    this.firstHiddenTab = catchupTab;
    this.secondHiddenTab = recordingTab;
    // container repeats the root, as contentLayout does through bind's cast.
    this.container = rootView;
    this.defaultFocus = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's ConstraintLayout root rather
    // than parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.tabbed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view; of
    // twenty-six lookups, only the first absent one in this sequence is reported.
    missingId: {
      id = R.id.blur_view;
      ConstraintLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.catchup_tab;
      LinearLayout catchupTab = ViewBindings.findChildViewById(rootView, id);
      if (catchupTab == null) {
        break missingId;
      }

      id = R.id.catchup_tab_line;
      FrameLayout catchupTabLine = ViewBindings.findChildViewById(rootView, id);
      if (catchupTabLine == null) {
        break missingId;
      }

      id = R.id.catchup_tab_text;
      AppCompatTextView catchupTabText = ViewBindings.findChildViewById(rootView, id);
      if (catchupTabText == null) {
        break missingId;
      }

      id = R.id.clock;
      // The variable's type decides the result's class; if clock were not a TextClock in the
      // layout, this line would throw ClassCastException instead of breaking out.
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_top;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.gradients_layout;
      ConstraintLayout gradientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_tab;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_tab_line;
      FrameLayout homeTabLine = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLine == null) {
        break missingId;
      }

      id = R.id.home_tab_text;
      AppCompatTextView homeTabText = ViewBindings.findChildViewById(rootView, id);
      if (homeTabText == null) {
        break missingId;
      }

      id = R.id.live_tab;
      LinearLayout liveTab = ViewBindings.findChildViewById(rootView, id);
      if (liveTab == null) {
        break missingId;
      }

      id = R.id.live_tab_line;
      FrameLayout liveTabLine = ViewBindings.findChildViewById(rootView, id);
      if (liveTabLine == null) {
        break missingId;
      }

      id = R.id.live_tab_text;
      AppCompatTextView liveTabText = ViewBindings.findChildViewById(rootView, id);
      if (liveTabText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recording_tab;
      LinearLayout recordingTab = ViewBindings.findChildViewById(rootView, id);
      if (recordingTab == null) {
        break missingId;
      }

      id = R.id.recording_tab_line;
      FrameLayout recordingTabLine = ViewBindings.findChildViewById(rootView, id);
      if (recordingTabLine == null) {
        break missingId;
      }

      id = R.id.recording_tab_text;
      AppCompatTextView recordingTabText = ViewBindings.findChildViewById(rootView, id);
      if (recordingTabText == null) {
        break missingId;
      }

      id = R.id.settings_tab;
      LinearLayout settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.settings_tab_icon;
      AppCompatImageView settingsTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsTabIcon == null) {
        break missingId;
      }

      id = R.id.settings_tab_line;
      FrameLayout settingsTabLine = ViewBindings.findChildViewById(rootView, id);
      if (settingsTabLine == null) {
        break missingId;
      }

      // contentLayout needs no lookup and cannot fail here; it is the root cast to
      // ConstraintLayout, the same cast the return below performs again.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_guide_tab;
      LinearLayout tvGuideTab = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTab == null) {
        break missingId;
      }

      id = R.id.tv_guide_tab_line;
      FrameLayout tvGuideTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTabLine == null) {
        break missingId;
      }

      id = R.id.tv_guide_tab_text;
      AppCompatTextView tvGuideTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTabText == null) {
        break missingId;
      }

      id = R.id.view_container;
      // Last lookup, so reaching the return means all twenty-six children were found; a layout
      // lacking only tv_guide_tab_text fails just before this and reports tv_guide_tab_text.
      FragmentContainerView viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new TabbedFragmentBinding((ConstraintLayout) rootView, blurView, catchupTab,
          catchupTabLine, catchupTabText, clock, gradientBottom, gradientTop, gradientsLayout,
          header, homeTab, homeTabLine, homeTabText, liveTab, liveTabLine, liveTabText, logo,
          recordingTab, recordingTabLine, recordingTabText, settingsTab, settingsTabIcon,
          settingsTabLine, contentLayout, tvGuideTab, tvGuideTabLine, tvGuideTabText, viewContainer);
    }
    // The message gives the resource name of the id held in id, such as
    // package:id/settings_tab_icon when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
