/*
 * Binds each ChannelNowNext item into a grid tile showing the channel logo, a picture, the live
 * program's title, its progress and its time span, or a no-guide line when nothing is live.
 * onCreateViewHolder loads the sizes, placeholder and text that onBindViewHolder then reads for
 * every item. A click passes the tile's channel and its live program to the registered listener. A
 * channel id set through setFocusChannelId or focusFirstItem is focused once, by whichever bind or
 * attach first meets a holder for that channel, and is then cleared.
 */
package guide;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import app.ui.binding.LiveItemBinding;

import com.bumptech.glide.Glide;

import app.repository.AppRepository;

import org.apache.commons.lang3.StringUtils;

import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;
import app.tv.TimestampedUrlBuilder;

import adapter.BaseListAdapter;

public class ChannelGuideAdapter extends BaseListAdapter<ChannelNowNext, ChannelGuideAdapter.ViewHolder> {
    /**
     * Adds a timestamp to the logo URL; the result is only used to test whether a logo exists.
     */
    private final TimestampedUrlBuilder helper = new TimestampedUrlBuilder();

    private final AppRepository imageProvider;
    private final ProgramStatusResolver epgHelper;

    private OnChannelClickListener clickListener;
    /**
     * Channel whose tile should take focus next; it is consumed and reset to null by the first
     * matching bind or attach.
     */
    private String focusChannelId;

    /**
     * These four values are filled in onCreateViewHolder and read in onBindViewHolder; a holder is
     * always created before it is bound, so they are set by the time they are read.
     */
    int imageSize;
    Drawable placeholder;
    String noGuideText;
    int logoWidth;

    public ChannelGuideAdapter(AppRepository imageProvider, ProgramStatusResolver epgHelper) {
        this.imageProvider = imageProvider;
        this.epgHelper = epgHelper;
        // Stable ids let RecyclerView keep each tile's view, and with it its focus, across
        // notifyDataSetChanged; getItemId supplies them.
        setHasStableIds(true);
    }

    private void onItemClicked(Channel channel, Epg epg, View view) {
        if (clickListener != null) {
            clickListener.onChannelClick(channel, epg);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the channel ID, so ID must not be null and the same channel keeps
        // the same id across list updates.
        ChannelNowNext nowNext = getItem(position);
        return nowNext.channel.ID.hashCode();
    }

    /**
     * With an empty list nothing changes; otherwise the first channel is marked for focus and
     * every tile is rebound, so the bind for position 0 requests focus.
     */
    public void focusFirstItem() {
        if (getItemCount() > 0) {
            ChannelNowNext first = getItem(0);
            setFocusChannelId(first.channel.ID);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChannelNowNext nowNext = getItem(position);
        Channel channel = nowNext.channel;

        // The logo is scaled to logoWidth and shows the placeholder drawable loaded in
        // onCreateViewHolder while it loads.
        Glide.with(holder.binding.getRoot().getContext())
                .load(imageProvider.buildImageUrl(imageProvider.channelLogoSelector().selectLogo(channel.getImages()), logoWidth))
                .placeholder(placeholder)
                .centerCrop()
                .into(holder.binding.channelLogo);

        holder.binding.programTitle.setText(channel.name);
        holder.channelId = channel.ID;

        // The live program, or null when the now/next data holds none; null selects the no-guide
        // branch below.
        Epg epg = epgHelper.findLiveProgram(nowNext.nowNext);

        String checkLogo = imageProvider.channelLogoSelector().selectLogo(channel.images);

        if(!StringUtils.isEmpty(checkLogo)) {
            checkLogo = helper.appendTimestamp(checkLogo);
        }

        String imageUrl;

        // The program image is only used when the channel has no logo
        if(checkLogo == null && epg != null && epg.images() != null && epg.images().size() > 0) {
            // This branch runs only when selectLogo returned null and the live program carries at
            // least one image; in every other case the channel image is used.
            imageUrl = imageProvider.tileImageSelector().selectTile(epg.images());
        } else {
            imageUrl = imageProvider.channelImageSelector().selectChannelImage(channel.images);
        }

        // Whichever URL was chosen is sized to imageSize before it is loaded.
        imageUrl = imageProvider.buildImageUrl(imageUrl, imageSize);

        Glide.with(holder.binding.getRoot().getContext())
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.tile_4_column_placeholder)
                .into(holder.binding.programImageImage);

        // The progress bar is made INVISIBLE rather than GONE, so the tile keeps its layout when
        // there is no guide data.
        if (epg == null) {
            holder.binding.progressBar.setVisibility(View.INVISIBLE);
            holder.binding.programTitle.setText(channel.name);
            holder.binding.programTime.setText(noGuideText);
        } else {
            holder.binding.programTitle.setText(epg.title());

            holder.binding.progressBar.setVisibility(View.VISIBLE);
            // Progress comes from the resolver in per-mille units for the live program.
            holder.binding.progressBar.setProgress(epgHelper.getProgressPermille(epg));

            // Shows the channel name, then the formatted start and end times, as "channel name,
            // start - end".
            holder.binding.programTime.setText(
                    String.format("%s, %s - %s",
                            channel.getName(),
                            ProgramTitleFormatter.formatTime(epg.start()),
                            ProgramTitleFormatter.formatTime(epg.end()))
            );
        }


        // The listener captures the channel and program of this bind, so a click reports the
        // program that was live at the last rebind.
        holder.itemView.setOnClickListener(view -> onItemClicked(channel, epg, view));

        // Focus is requested here and in onViewAttachedToWindow; the field is cleared at once so
        // only one tile takes it.
        if (focusChannelId != null && StringUtils.equals(holder.channelId, focusChannelId)) {
            holder.itemView.requestFocus();
            focusChannelId = null;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ResourceHelper resources = ResourceHelper.from(parent);
        // These values are reread on every holder creation and are the same for each, so later
        // creations only overwrite them with equal values.
        imageSize = resources.getDimension(R.dimen.image_size_live);
        noGuideText = resources.getString(R.string.no_guide_information);
        placeholder = resources.getDrawable(R.drawable.placeholder_channellogo);
        logoWidth = resources.getDimension(R.dimen.channel_logo_width);

        return new ViewHolder(LiveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Covers a holder for the focus channel that is attached again without being rebound, so
        // onBindViewHolder never sees it.
        if (focusChannelId != null && StringUtils.equals(holder.channelId, focusChannelId)) {
            holder.itemView.requestFocus();
            focusChannelId = null;
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.clickListener = listener;
    }

    public void setFocusChannelId(String channelId) {
        this.focusChannelId = channelId;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public String channelId;
        LiveItemBinding binding;

        public ViewHolder(LiveItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Lets the program image clip to its background outline, such as rounded corners.
            binding.programImage.setClipToOutline(true);
        }
    }

    public interface OnChannelClickListener {
        void onChannelClick(Channel channel, Epg epg);
    }
}
