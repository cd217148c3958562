/*
 * Binds ChannelNowNext items to GuideCardView cards, in the same way as the asset presenter but
 * with channel data, which may be null. onCreateViewHolder loads shared colors, sizes,
 * placeholders and the no-guide text into fields. onBindViewHolder looks up the live program,
 * loads the channel logo and a program or channel image through Glide, and writes the title,
 * details and progress. Every access to the channel is null-checked: the logo is then cleared,
 * image selection receives null, and names fall back to an empty string. onCreateViewHolder must
 * run before any bind, and each bind installs a focus listener that swaps text colors and the
 * border.
 */
package app.guide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import com.bumptech.glide.Glide;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;

public class ChannelNowNextPresenter extends Presenter {

    /**
     * Picks the live program from the item's now/next data and gives the progress bar its value.
     */
    private final ProgramStatusResolver programMapper;
    /**
     * Supplies the channel logo, tile and channel image selectors, and builds sized image URLs.
     */
    private final AppRepository imageProvider;
    /**
     * Set in onCreateViewHolder and shared by all cards; they are 0 before the first holder is
     * created.
     */
    int cardWidth, logoWidth, unfocusedTextColor, focusedTextColor;
    Drawable tilePlaceholder, channelLogoPlaceholder;
    String noGuideText;

    public ChannelNowNextPresenter(ProgramStatusResolver programMapper, AppRepository imageProvider) {
        this.programMapper = programMapper;
        this.imageProvider = imageProvider;
    }

    /**
     * A focused card shows its border and the focused text color; losing focus hides the border
     * with GONE and dims the title and details.
     */
    private void updateFocusColors(ChannelViewHolder holder, View view, boolean hasFocus) {
        View borderLayout = holder.card.binding.borderStroke;
        if (hasFocus) {
            borderLayout.setVisibility(View.VISIBLE);
            holder.card.binding.programTitle.setTextColor(focusedTextColor);
            holder.card.binding.programDetails.setTextColor(focusedTextColor);
        } else {
            borderLayout.setVisibility(View.GONE);
            holder.card.binding.programTitle.setTextColor(unfocusedTextColor);
            holder.card.binding.programDetails.setTextColor(unfocusedTextColor);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The casts assume only ChannelNowNext items and ChannelViewHolder holders reach this
        // presenter; anything else throws ClassCastException.
        ChannelViewHolder assetVh = (ChannelViewHolder) viewHolder;
        ChannelNowNext asset = (ChannelNowNext) item;
        GuideProgram nowNext = programMapper.findLiveProgram(asset.nowNext);

        // Stays null when the item has no channel; StringUtils.isNotEmpty is false for null, so
        // the clear branch below runs.
        String logoUrl = null;

        if (asset.channel != null) {
            logoUrl = imageProvider.channelLogoSelector().selectLogo(asset.channel.getImages());
        }

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(logoUrl)) {
            // The request is sized to logoWidth, with the channel logo placeholder shown while
            // loading and on error.
            Glide.with(assetVh.view.getContext())
                    .load(imageProvider.buildImageUrl(logoUrl, this.logoWidth))
                    .placeholder(channelLogoPlaceholder).error(channelLogoPlaceholder)
                    .into(assetVh.card.binding.channelLogo);
        } else {
            // Clears a reused card's logo to its placeholder.
            Glide.with(assetVh.view.getContext()).clear(assetVh.card.binding.channelLogo);
        }

        // Live branch: a program or channel image, the program title, channel name with times, and
        // a visible progress bar.
        if (nowNext != null) {
            if (nowNext.images != null) {

                // A null tile URL leads to the channel-image fallback below.
                String url = imageProvider.tileImageSelector()
                        .selectTile(nowNext.images);

                // Fall back to the channel's image when the program has none
                if (url == null) {
                    // selectChannelImage receives null when the item has no channel; its result
                    // then goes straight to buildImageUrl.
                    url = imageProvider.channelImageSelector()
                            .selectChannelImage(asset.channel != null ? asset.channel.images : null);
                }

                // A program without an image list gets the channel's image below, instead of keeping the
                // program image as it was.
                Glide.with(assetVh.card.binding.programImage.getContext())
                        .load(imageProvider.buildImageUrl(url, this.cardWidth))
                        .error(tilePlaceholder)
                        .placeholder(tilePlaceholder)
                        .into(assetVh.card.binding.programImage);
            } else {
                // Used when the program has no image list: the image comes from the channel, or
                // from null when there is no channel.
                Glide.with(assetVh.card.binding.programImage.getContext())
                        .load(imageProvider.buildImageUrl(imageProvider.channelImageSelector()
                                .selectChannelImage(asset.channel != null ? asset.channel.images : null), this.cardWidth))
                        .error(tilePlaceholder)
                        .placeholder(tilePlaceholder)
                        .into(assetVh.card.binding.programImage);
            }

            assetVh.card.binding.programTitle.setText(nowNext.getTitle());
            // With a channel named Arena and formatTime giving 19:00 and 20:30, the details read
            // "Arena, 19:00 - 20:30"; without a channel they read ", 19:00 - 20:30".
            assetVh.card.binding.programDetails
                    .setText(String.format("%s, %s - %s", asset.channel != null ? asset.channel.name : "", ProgramTitleFormatter.formatTime(nowNext.start()), ProgramTitleFormatter.formatTime(nowNext.end())));

            // Made visible again because the no-guide branch hides it on a card that may be
            // reused.
            assetVh.card.binding.programProgressBar.setVisibility(View.VISIBLE);
            assetVh.card.binding.programProgressBar.setProgress(programMapper.getProgressPermille(nowNext));
        } else {
            // Unlike the asset presenter, this branch always starts an image load, using the
            // channel's images or null.
            String url = imageProvider.channelImageSelector().selectChannelImage(asset.channel != null ? asset.channel.images : null);

            // The context is taken from the title view, which sits in the same card as
            // programImage.
            Glide.with(assetVh.card.binding.programTitle.getContext())
                    .load(imageProvider.buildImageUrl(url, cardWidth))
                    .error(tilePlaceholder).centerCrop()
                    .placeholder(tilePlaceholder)
                    .into(assetVh.card.binding.programImage);
            // Without a channel, the title is set to an empty string rather than keeping a
            // recycled card's old text.
            assetVh.card.binding.programTitle.setText(asset.channel != null ? asset.channel.getName() : "");
            assetVh.card.binding.programDetails.setText(this.noGuideText);

            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            assetVh.card.binding.programProgressBar.setVisibility(View.INVISIBLE);
        }

        // Replaces the listener from any earlier bind, so focus changes always update this
        // holder's views.
        assetVh.card.setOnFocusChangeListener((view, b) -> updateFocusColors(assetVh, view, b));

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup group) {
        // These values are stored in fields that every card reads, and they are re-read whenever a
        // holder is created.
        ResourceHelper resources = ResourceHelper.fromParent(group);

        this.tilePlaceholder = resources.getDrawable(R.drawable.tile_4_column_placeholder);
        this.channelLogoPlaceholder = resources.getDrawable(R.drawable.placeholder_channellogo);
        this.cardWidth = resources.getDimensionPixelSize(R.dimen.row_size_width);
        this.logoWidth = resources.getDimensionPixelSize(R.dimen.channel_logo_width);
        this.noGuideText = resources.getString(R.string.no_guide_information);
        this.focusedTextColor = resources.getColor(R.color.white);
        this.unfocusedTextColor = resources.getColor(R.color.white_50);

        // A new flat, focusable card for each holder, so D-pad focus can reach it and fire the
        // focus listener.
        View view = new GuideCardView(group.getContext());
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setElevation(0);
        view.setFocusable(true);

        return new ChannelViewHolder(view);
    }

    /**
     * The card is public here, so code outside this class can reach its binding.
     */
    public static class ChannelViewHolder extends Presenter.ViewHolder {
        public GuideCardView card;

        public ChannelViewHolder(View view) {
            super(view);
            card = (GuideCardView) view;
        }
    }
}
