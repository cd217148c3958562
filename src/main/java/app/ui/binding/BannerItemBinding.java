/*
 * Gives typed access to the seven child views of the banner_item layout. inflate builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order, then either
 * returns a binding or throws naming the first id it could not find. The fields are set once and
 * point at the live views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerDescription;

  @NonNull
  public final View bannerGradient;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView bannerTitle;

  @NonNull
  public final View borderStroke;

  @NonNull
  public final ConstraintLayout featuredBox;

  @NonNull
  public final AppCompatTextView featuredText;

  /**
   * Only stores references; bind, its sole caller, has already checked each view for null.
   */
  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerDescription, @NonNull View bannerGradient,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatTextView bannerTitle,
      @NonNull View borderStroke, @NonNull ConstraintLayout featuredBox,
      @NonNull AppCompatTextView featuredText) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerGradient = bannerGradient;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.borderStroke = borderStroke;
    this.featuredBox = featuredBox;
    this.featuredText = featuredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_description;
      // The result's type comes from the variable, so a view of another class under this id throws
      // ClassCastException here rather than giving null.
      AppCompatTextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.banner_gradient;
      View bannerGradient = ViewBindings.findChildViewById(rootView, id);
      if (bannerGradient == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.border_stroke;
      View borderStroke = ViewBindings.findChildViewById(rootView, id);
      if (borderStroke == null) {
        break missingId;
      }

      id = R.id.featured_box;
      ConstraintLayout featuredBox = ViewBindings.findChildViewById(rootView, id);
      if (featuredBox == null) {
        break missingId;
      }

      id = R.id.featured_text;
      AppCompatTextView featuredText = ViewBindings.findChildViewById(rootView, id);
      if (featuredText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new BannerItemBinding((ConstraintLayout) rootView, bannerDescription, bannerGradient,
          bannerImage, bannerTitle, borderStroke, featuredBox, featuredText);
    }
    // getResourceName yields the full name, such as package:id/banner_title when only the title is
    // absent, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
