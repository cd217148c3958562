/*
 * Leanback presenter that fills GridItemView tiles from ChannelNowNext items, showing the
 * channel's live program when the resolver finds one and the channel's own artwork and name
 * otherwise; PageRowItem becomes a centred "more" tile and IndexHolder a loading tile.
 * onCreateViewHolder caches colours, sizes, drawables and strings in fields that onBindViewHolder
 * and the focus styling read, so a holder must be created before any bind. Image keys come from
 * AppRepository's selectors, buildImageUrl turns them into sized URLs, and Glide loads them.
 * setCallback must be called before any tile can gain focus, because focus styling calls the
 * callback without a null check.
 */
package app.tvguide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import app.home.FocusedViewListener;
import com.bumptech.glide.Glide;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;

public class ChannelPresenter
  extends Presenter
{
  /**
   * Provides the channel-logo, tile and channel-image selectors and buildImageUrl, which pairs an
   * image key with a pixel width.
   */
  private final AppRepository imageLoader;

  private final ProgramStatusResolver programMapper;
  /**
   * These fields are set by onCreateViewHolder and stay at zero or null until the first holder is
   * created.
   */
  int whiteColor;
  int dimTextColor;
  int catchupItemSpace;

  int rowWidth;
  int logoWidth;

  String noGuideText;

  String moreText;

  Drawable placeholder;
  Drawable logoPlaceholder;
  Drawable moreIcon;
  Drawable loadingBackground;
  private FocusedViewListener callback;

  public ChannelPresenter(AppRepository imageLoader, ProgramStatusResolver programMapper) {
    this.imageLoader = imageLoader;
    this.programMapper = programMapper;
  }

  /**
   * Holds the view already cast to GridItemView; any other view type makes the cast throw.
   */
  public static class ChannelViewHolder extends Presenter.ViewHolder {
    public final GridItemView rowView;

    public ChannelViewHolder(View view) {
      super(view);
      this.rowView = ((GridItemView)view);
    }
  }

  public void setCallback(FocusedViewListener callback) {
    this.callback = callback;
  }

  /**
   * Focus shows the border and full-white text and notifies the callback; losing focus hides the
   * border and returns the text to white_50.
   */
  private void applyFocusStyle(ChannelViewHolder vh, View view, boolean hasFocus) {
    if (hasFocus) {
      callback.onFocusedView(vh.rowView);
      vh.rowView.binding.borderStroke.setVisibility(View.VISIBLE);
      vh.rowView.binding.programTitle.setTextColor(whiteColor);
      vh.rowView.binding.programDetails.setTextColor(whiteColor);
    } else {
      vh.rowView.binding.borderStroke.setVisibility(View.GONE);
      vh.rowView.binding.programTitle.setTextColor(dimTextColor);
      vh.rowView.binding.programDetails.setTextColor(dimTextColor);
    }
  }

  @Override
  public void onBindViewHolder(Presenter.ViewHolder holder, Object object) {
    ChannelViewHolder vh = (ChannelViewHolder)holder;
    if ((object instanceof ChannelNowNext))
    {
      ChannelNowNext item = (ChannelNowNext)object;
      Channel channel = item.channel;
      // The resolver picks the airing entry from the channel's schedule, or null, which selects
      // the fallback layout below.
      Epg program = this.programMapper.findLiveProgram(item.nowNext);

      // The logo view is hidden when the channel has no images, so a recycled tile never keeps
      // another channel's logo.
      if (channel.getImages() != null)
      {
        String logoKey = imageLoader.channelLogoSelector().selectLogo(channel.getImages());
        vh.rowView.binding.channelLogo.setVisibility(View.VISIBLE);
        String logoUrl = imageLoader.buildImageUrl(logoKey, logoWidth);

        Glide.with(vh.view.getContext())
                .load(logoUrl)
                .placeholder(logoPlaceholder)
                .error(logoPlaceholder)
          .into(vh.rowView.binding.channelLogo);
      } else {
        vh.rowView.binding.channelLogo.setVisibility(View.GONE);
      }

      if (program != null)
      {
        // The program's own tile comes first, and the channel image is used when the tile selector
        // finds no key.
        if (program.images() != null) {
          String imagesKey = imageLoader.tileImageSelector().selectTile(program.images());


          if (imagesKey == null) {
            imagesKey = imageLoader.channelImageSelector().selectChannelImage(channel.images);
          }


          Glide.with(vh.rowView.binding.programImage.getContext())
                  .load(imageLoader.buildImageUrl(imagesKey, rowWidth))
                  .error(placeholder)
              .centerCrop()
              .placeholder(placeholder)
              .into(vh.rowView.binding.programImage);
        } else {
          // Without program images the channel's own image is shown instead.
          Glide.with(vh.rowView.binding.programImage.getContext())
                  .load(imageLoader.buildImageUrl(imageLoader.channelImageSelector().selectChannelImage(channel.images), rowWidth))
                  .error(placeholder)
              .centerCrop()
              .placeholder(placeholder)
              .into(vh.rowView.binding.programImage);
        }
        vh.rowView.binding.programTitle.setText(program.title());
        vh.rowView.binding.programTitle.setGravity(Gravity.START);

        // Produces "<channel name>, <start> - <end>", with both times from
        // ProgramTitleFormatter.formatTime.
        vh.rowView.binding.programDetails.setText(String.format("%s, %s - %s", channel.name,
                ProgramTitleFormatter.formatTime(program.start()), ProgramTitleFormatter.formatTime(program.end())));

        vh.rowView.binding.itemGradient.setVisibility(View.VISIBLE);
        vh.rowView.binding.programProgressBar.setVisibility(View.VISIBLE);
        // The resolver's progress value is passed to the bar unchanged.
        vh.rowView.binding.programProgressBar.setProgress(this.programMapper.getProgressPermille(program));
      }
      else
      {
        // The channel image is requested here even when channel.images is null; what comes back in
        // that case is up to the selector, and the placeholder covers a failed load.
        String imageId = imageLoader.channelImageSelector().selectChannelImage(channel.images);

        // No current program: show channel artwork as fallback.
        String url = imageLoader.buildImageUrl(imageId, rowWidth);


        Glide.with(vh.rowView.binding.programTitle.getContext())
                .load(url)
                .error(placeholder)
            .centerCrop()
            .placeholder(placeholder)
            .into(vh.rowView.binding.programImage);


        vh.rowView.binding.programTitle.setText(channel.getName());
        vh.rowView.binding.programTitle.setGravity(Gravity.START);

        vh.rowView.binding.programDetails.setText(noGuideText);

        // INVISIBLE keeps the bar's space, so the text lines up with tiles that show progress.
        vh.rowView.binding.programProgressBar.setVisibility(View.INVISIBLE);
        vh.rowView.binding.itemGradient.setVisibility(View.VISIBLE);
      }
    }
    else if ((object instanceof PageRowItem))
    {
      // The local "more" drawable is loaded through Glide, which replaces any earlier URL request
      // on this image view.
      Glide.with(vh.rowView.binding.programImage.getContext())
              .load(moreIcon).into(vh.rowView.binding.programImage);

      vh.rowView.binding.programTitle.setText(moreText);
      vh.rowView.binding.programTitle.setGravity(Gravity.CENTER);

      vh.rowView.binding.programDetails.setText("");

      // The gradient is not changed here, so it keeps whatever visibility the previous bind left.
      vh.rowView.binding.programProgressBar.setVisibility(View.GONE);
      vh.rowView.binding.channelLogo.setVisibility(View.GONE);
    }
    else if ((object instanceof IndexHolder))
    {
      // Only the background and the overlay visibilities change; the title and details are not
      // written for a loading tile.
      vh.rowView.binding.programImage.setBackground(loadingBackground);
      vh.rowView.binding.channelLogo.setVisibility(View.GONE);
      vh.rowView.binding.itemGradient.setVisibility(View.GONE);
      vh.rowView.binding.programProgressBar.setVisibility(View.GONE);
    }
    // Set on every bind, replacing the previous listener so styling acts on the current holder.
    vh.rowView.setOnFocusChangeListener((v, hasFocus) -> applyFocusStyle(vh, v, hasFocus));
  }

  @Override
  public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // Resources are re-read on every holder creation and overwrite the shared fields with the same
    // values.
    ResourceHelper res = ResourceHelper.from(parent);
    whiteColor = res.getColor(R.color.white);
    dimTextColor = res.getColor(R.color.white_50);
    catchupItemSpace = res.getDimensionPixelSize(R.dimen.catchup_channel_item_space);

    rowWidth = res.getDimensionPixelSize(R.dimen.row_size_width);
    logoWidth = res.getDimensionPixelSize(R.dimen.channel_logo_width);

    placeholder = res.getDrawable(R.drawable.tile_4_column_placeholder);
    logoPlaceholder = res.getDrawable(R.drawable.placeholder_channellogo);
    moreIcon = res.getDrawable(R.drawable.more_item);
    loadingBackground = res.getDrawable(R.drawable.tile_4_column_loading);

    noGuideText = res.getString(R.string.no_guide_information);

    moreText = res.getString(R.string.more);

    GridItemView view = new GridItemView(parent.getContext());

    // The parent must contain a row_content grid, or the calls below fail on null; both-edge
    // alignment at 50 percent keeps focus centred except at the ends of the row.
    HorizontalGridView grid =
        parent.findViewById(R.id.row_content);

    grid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE);
    grid.setWindowAlignmentOffsetPercent(50);
    grid.setItemAlignmentOffset(0);

    view.setBackgroundColor(Color.TRANSPARENT);
    view.setElevation(0.0F);
    view.setFocusable(true);


    return new ChannelViewHolder(view);
  }

  /**
   * No cleanup on unbind; the next bind overwrites images, text and the focus listener.
   */
  @Override
  public void onUnbindViewHolder(Presenter.ViewHolder holder) {}
}
