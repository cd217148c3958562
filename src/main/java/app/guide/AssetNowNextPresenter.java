/*
 * Binds ChannelAssetNowNext items to GuideCardView cards in a leanback grid. onCreateViewHolder
 * reads colors, sizes, placeholders and the no-guide text from resources into shared fields, and
 * onBindViewHolder uses them to fill each card. A bind looks up the live program through
 * programMapper and loads the asset logo and a program or asset image through Glide, with URLs
 * built by imageProvider. It then writes the title, a time-range detail line and the progress bar,
 * and installs a focus listener that swaps text colors and border visibility. onCreateViewHolder
 * must run before any bind, because binding reads the fields it fills.
 */
package app.guide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;

import com.bumptech.glide.Glide;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;

public class AssetNowNextPresenter extends Presenter {

    /**
     * Picks the live program from an item's now/next data and supplies the value shown in the
     * progress bar.
     */
    private final ProgramStatusResolver programMapper;
    /**
     * Supplies the logo, tile and image selectors, and turns a selected image into a URL sized by
     * buildImageUrl.
     */
    private final AppRepository imageProvider;
    /**
     * Filled by onCreateViewHolder and shared by every card; they hold 0 until the first holder is
     * created.
     */
    int cardWidth, logoWidth, unfocusedTextColor, focusedTextColor;
    Drawable tilePlaceholder, channelLogoPlaceholder;
    String noGuideText;

    public AssetNowNextPresenter(ProgramStatusResolver programMapper, AppRepository imageProvider) {
        this.programMapper = programMapper;
        this.imageProvider = imageProvider;
    }

    /**
     * Runs from the focus listener set in onBindViewHolder. A focused card shows its border stroke
     * and the focused text color; an unfocused card hides the border with GONE and uses the dimmer
     * color.
     */
    private void updateFocusColors(AssetViewHolder holder, View view, boolean hasFocus) {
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
        // The casts assume this presenter only receives ChannelAssetNowNext items and its own
        // AssetViewHolder; any other type throws ClassCastException.
        final ChannelAssetNowNext asset = (ChannelAssetNowNext) item;
        final AssetViewHolder assetVh = (AssetViewHolder) viewHolder;

        // Null means no live program was found, which selects the no-guide branch below.
        GuideProgram nowNext = programMapper.findLiveProgram(asset.nowNext);

        // The logo is chosen from the asset's own image list.
        String logoUrl = imageProvider.assetLogoSelector().selectAssetLogo(asset.asset.getImages());

        // The logo is loaded only when this check on the URL passes. Otherwise this bind leaves
        // the logo view cleared to its placeholder.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(logoUrl)) {
            // The logo request is sized to logoWidth, and the same placeholder shows while loading
            // and on error.
            Glide.with(assetVh.view.getContext())
                    .load(imageProvider.buildImageUrl(logoUrl, this.logoWidth))
                    .placeholder(channelLogoPlaceholder).error(channelLogoPlaceholder)
                    .into(assetVh.card.binding.channelLogo);
        } else {
            // Cards are recycled, so clearing here also stops a previous item's pending logo
            // request from filling this view later.
            Glide.with(assetVh.view.getContext()).clear(assetVh.card.binding.channelLogo);
        }

        // Live branch: a program image, the program title, details built from the asset title and
        // the program times, and a visible progress bar.
        if (nowNext != null) {
            if (nowNext.images != null) {
                // A null tile URL triggers the asset fallback just below.
                String url = imageProvider.tileImageSelector()
                        .selectTile(nowNext.images);

                // Fall back to the asset's own image when the program has none
                if (url == null) {
                    url = imageProvider.assetImageSelector()
                            .selectAssetImage(asset.asset.images);
                }

                // A program without an image list gets the asset's image below, instead of leaving
                // the program image view as it was.
                Glide.with(assetVh.card.binding.programImage.getContext())
                        .load(imageProvider.buildImageUrl(url, cardWidth))
                        .error(tilePlaceholder).centerCrop()
                        .placeholder(tilePlaceholder)
                        .into(assetVh.card.binding.programImage);
            } else {
                // The same load as above, taken straight from the asset images because the program
                // has no image list to choose from.
                Glide.with(assetVh.card.binding.programImage.getContext())
                        .load(imageProvider.buildImageUrl(imageProvider.assetImageSelector()
                                .selectAssetImage(asset.asset.images), cardWidth))
                        .error(tilePlaceholder).centerCrop()
                        .placeholder(tilePlaceholder)
                        .into(assetVh.card.binding.programImage);
            }

            assetVh.card.binding.programTitle.setText(nowNext.getTitle());
            // For example, if formatTime gives 19:00 and 20:30 for an asset titled Arena, the
            // details read "Arena, 19:00 - 20:30".
            assetVh.card.binding.programDetails
                    .setText(String.format("%s, %s - %s", asset.asset.title, ProgramTitleFormatter.formatTime(nowNext.start()), ProgramTitleFormatter.formatTime(nowNext.end())));

            // The bar is made visible again here because the no-guide branch hides it and this
            // card may be reused.
            assetVh.card.binding.programProgressBar.setVisibility(View.VISIBLE);
            // The progress value is computed on every bind, so GuideFragment's status refresh,
            // which rebinds all items, moves the bar forward.
            assetVh.card.binding.programProgressBar.setProgress(this.programMapper.getProgressPermille(nowNext));
        } else {
            // Only an asset with an image list gets a load here; otherwise this bind does not
            // touch the program image view.
            if (asset.asset.images != null) {
                Glide.with(assetVh.card.binding.programImage.getContext())
                        .load(imageProvider.buildImageUrl(imageProvider.tileImageSelector()
                                .selectTile(asset.asset.images), this.cardWidth))
                        .error(tilePlaceholder).centerCrop()
                        .placeholder(tilePlaceholder)
                        .into(assetVh.card.binding.programImage);
            }

            assetVh.card.binding.programTitle.setText(asset.asset.getTitle());
            assetVh.card.binding.programDetails.setText(this.noGuideText);

            // INVISIBLE keeps the bar's layout space, unlike GONE.
            assetVh.card.binding.programProgressBar.setVisibility(View.INVISIBLE);
        }

        // setOnFocusChangeListener replaces any listener from an earlier bind, so a recycled card
        // always points at this holder.
        assetVh.card.setOnFocusChangeListener((view, b) -> updateFocusColors(assetVh, view, b));

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup group) {
        // The values are written into presenter fields, so they are re-read each time a holder is
        // created and are shared by every card.
        ResourceHelper resources = ResourceHelper.fromParent(group);

        this.focusedTextColor = resources.getColor(R.color.white);
        this.unfocusedTextColor = resources.getColor(R.color.white_50);
        this.cardWidth = resources.getDimensionPixelSize(R.dimen.row_size_width);
        this.logoWidth = resources.getDimensionPixelSize(R.dimen.channel_logo_width);
        this.tilePlaceholder = resources.getDrawable(R.drawable.tile_4_column_placeholder);
        this.channelLogoPlaceholder = resources.getDrawable(R.drawable.placeholder_channellogo);
        this.noGuideText = resources.getString(R.string.no_guide_information);

        // Each holder gets a new GuideCardView. A transparent background and zero elevation keep
        // the grid flat, and being focusable lets D-pad focus land on the card and fire its focus
        // listener.
        View view = new GuideCardView(group.getContext());
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setElevation(0);
        view.setFocusable(true);

        return new AssetViewHolder(view);
    }

    /**
     * Keeps the view already cast to GuideCardView, so binding code can reach its layout binding
     * directly.
     */
    public static class AssetViewHolder extends Presenter.ViewHolder {
        private final GuideCardView card;

        public AssetViewHolder(View view) {
            super(view);
            card = (GuideCardView) view;
        }
    }
}
