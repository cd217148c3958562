/*
 * Binds Channel items into channel rows for a list. Each row loads the channel's logo with Glide
 * from a URL built by the repository and shows the channel name. A click on a row is forwarded to
 * the ChannelClickListener set through setListener, together with its position and item.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.sportstribal.androidtv.prod.R;

import adapter.BaseListAdapter;
import app.ui.binding.ItemChannelBinding;
import app.repository.AppRepository;
import com.bumptech.glide.Glide;

public class ChannelAdapter extends BaseListAdapter<Channel, ChannelViewHolder> {

    private final AppRepository imageUrlFactory;
    private ChannelClickListener<Channel> listener;

    public ChannelAdapter(AppRepository imageUrlFactory) {
        this.imageUrlFactory = imageUrlFactory;
    }

    public void setListener(ChannelClickListener<Channel> listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called before any row is clicked, because the listener is dereferenced
     * without a null check.
     */
    private void onItemClicked(int position, Channel item, View view) {
          listener.onChannelClicked(position, item);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        final Channel item = getItem(position);
        // The repository's logo selector picks one of the channel's images. The URL is then built
        // for the channel_logo_width dimension in pixels, so the loaded image matches the row's
        // logo slot.
        Glide.with(holder.binding.getRoot())
                .load(imageUrlFactory.buildImageUrl(imageUrlFactory.channelLogoSelector().selectLogo(item.getImages()),
                        holder.itemView.getResources().getDimensionPixelSize(R.dimen.channel_logo_width)))
                .into(holder.binding.channelImage);
        holder.binding.channelName.setText(item.getName());
        // The position and item are captured when the row is bound, so a click reports the values
        // from that binding.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, item, view));

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(
                ItemChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
