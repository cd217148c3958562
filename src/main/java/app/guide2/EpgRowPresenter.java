/*
 * Leanback presenter that fills a ProgramView card for one channel row with the program now on and
 * the one after it. onCreateViewHolder has to run before any bind, because it caches the image
 * width and the no-guide text that onBindViewHolder reads. Binding takes the live entry from the
 * row's now/next list, falling back to the first entry. It loads that program's tile, or the
 * channel image, through Glide and shows its progress. It then wires click and focus listeners
 * that forward to the ProgramListener and FocusedViewListener set from outside.
 */
package app.guide2;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.Epg;

import app.model.ChannelItem;
import app.home.FocusedViewListener;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;
import com.bumptech.glide.Glide;
import app.repository.AppRepository;
import app.util.ObjectUtils;

public class EpgRowPresenter extends Presenter {
    /**
     * Written in onCreateViewHolder and read on every bind; shared by all holders this presenter
     * creates.
     */
    int iconWidth;
    String noGuideText;
    private FocusedViewListener channelListener;
    private final AppRepository imageSource;
    private ProgramListener listener;
    private final ProgramStatusResolver epgRepository;

    public EpgRowPresenter(AppRepository imageSource2, ProgramStatusResolver epgRepository2) {
        this.imageSource = imageSource2;
        this.epgRepository = epgRepository2;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        String imageUrl;
        ViewHolder vh = (ViewHolder) holder;
        if (item instanceof ChannelItem) {
            ChannelItem row = (ChannelItem) item;
            if (row != null) {
                // When the resolver finds no live program, the first entry stands in, so only an
                // empty list leaves next null and shows the no-guide text.
                Epg next = this.epgRepository.findLiveProgram(row.nowNext);
                if (next == null && !row.nowNext.isEmpty()) {
                    next = row.nowNext.get(0);
                }
                // last can be the same program as next, for example when entry 0 was used as the
                // fallback and is also the upcoming one. The check further down then shows the
                // no-guide text instead of listing the same program twice.
                Epg last = this.epgRepository.findNextUpcoming(row.nowNext);
                vh.content.binding.currentProgramTitle.setText(next != null ? next.title() : this.noGuideText);
                if (row.channel != null) {
                    // Reads as "channel, start - end", or just the channel name when there is no
                    // current program. Without a channel the view keeps whatever text it had from
                    // its previous bind.
                    vh.content.binding.currentProgramDetails.setText(next != null ? String.format("%s, %s - %s", new Object[]{row.channel.name, ProgramTitleFormatter.formatTime(next.start()), ProgramTitleFormatter.formatTime(next.end())}) : String.format("%s", new Object[]{row.channel.name}));
                }
                if (next == null || next.images() == null) {
                    imageUrl = null;
                } else {
                    imageUrl = this.imageSource.tileImageSelector().selectTile(next.images());
                }
                // Fall back to the channel's image when the program has none
                if (imageUrl == null && next != null && row.channel != null && row.channel.images != null) {
                    imageUrl = this.imageSource.channelImageSelector().selectChannelImage(row.channel.images);
                }
                // A null imageUrl is still passed to buildImageUrl; the placeholder drawable is
                // used both while loading and on failure.
                Glide.with(vh.content.binding.getRoot().getContext()).load(this.imageSource.buildImageUrl(imageUrl, this.iconWidth)).placeholder(R.drawable.tile_4_column_placeholder).error(R.drawable.tile_4_column_placeholder).centerCrop().into(vh.content.binding.currentProgramImage);
                View progressIndicator = vh.content.binding.currentProgramProgress;
                if (next != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE; the bar is hidden whenever there is no
                    // current program to measure.
                    progressIndicator.setVisibility(0);
                    vh.content.binding.currentProgramProgress.setProgress(this.epgRepository.getProgressPermille(next));
                } else {
                    progressIndicator.setVisibility(8);
                }
                if (last == null || ObjectUtils.areEqual(last, next)) {
                    vh.content.binding.nextProgramTitle.setText(this.noGuideText);
                    vh.content.binding.nextProgramDetails.setText("");
                } else {
                    vh.content.binding.nextProgramTitle.setText(last.title());
                    vh.content.binding.nextProgramDetails.setText(String.format("%s - %s", new Object[]{ProgramTitleFormatter.formatTime(last.start()), ProgramTitleFormatter.formatTime(last.end())}));
                }
            }
        }
        // Listeners are set again on every bind, even when item is not a ChannelItem, replacing
        // those left by the previous item on this recycled holder.
        vh.content.binding.youAreWatchingLayout.setOnClickListener(view -> onPlayClicked(view));
        vh.content.binding.nextLayout.setOnClickListener(view -> onContentClicked(vh, view));
        vh.content.binding.youAreWatchingLayout.setOnFocusChangeListener((view, hasFocus) -> onPlayFocusChanged(vh, view, hasFocus));
        vh.content.binding.nextLayout.setOnFocusChangeListener((view, hasFocus) -> onContentFocusChanged(vh, view, hasFocus));
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ResourceHelper resources = ResourceHelper.from(parent);
        this.iconWidth = resources.getDimensionPixelSize(R.dimen.current_item_image_width);
        this.noGuideText = resources.getString(R.string.no_guide_information);
        ProgramView programView = new ProgramView(parent.getContext());
        HorizontalGridView gridView = (HorizontalGridView) parent.findViewById(R.id.row_content);
        // Alignment 3 is Leanback's WINDOW_ALIGN_BOTH_EDGE; with a 50% offset the focused item
        // sits mid-row except near the row's ends.
        gridView.setWindowAlignment(3);
        gridView.setWindowAlignmentOffsetPercent(50.0f);
        gridView.setItemAlignmentOffset(0);
        programView.setBackgroundColor(0);
        programView.setElevation(0.0f);
        // The card itself takes no focus; its inner layouts do, and their focus listeners drive
        // the border and the channel listener.
        programView.setFocusable(false);
        return new ViewHolder(programView);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
    }

    public void setChannelListener(FocusedViewListener channelListener2) {
        this.channelListener = channelListener2;
    }

    public void setListener(ProgramListener listener2) {
        this.listener = listener2;
    }

    private void onPlayClicked(View view) {
        if (this.listener != null) {
            this.listener.onPlayRequested();
        }
    }

    private void onContentClicked(ViewHolder vh, View view) {
        if (this.listener != null) {
            // The listener always receives nextLayout, whichever view the click event carried.
            this.listener.onItemClicked(vh.content.binding.nextLayout);
        }
    }

    /**
     * Shows the border only while the play area holds focus, and reports the card to
     * channelListener. channelListener is not null-checked, so it must be set before any focus
     * arrives.
     */
    private void onPlayFocusChanged(ViewHolder vh, View view, boolean hasFocus) {
        if (hasFocus) {
            vh.content.binding.borderStroke.setVisibility(0);
            this.channelListener.onFocusedView(vh.content);
            return;
        }
        vh.content.binding.borderStroke.setVisibility(8);
    }

    private void onContentFocusChanged(ViewHolder vh, View view, boolean hasFocus) {
        if (hasFocus) {
            this.channelListener.onFocusedView(vh.content);
        }
    }

    /**
     * The cast means the view passed in must be a ProgramView.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        public final ProgramView content;

        public ViewHolder(View view) {
            super(view);
            this.content = (ProgramView) view;
        }
    }
}
