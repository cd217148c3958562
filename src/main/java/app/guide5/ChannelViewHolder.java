/*
 * Holds the inflated channel-row binding so the guide adapter can reach each row's title, logo,
 * status views and program list.
 */
package app.guide5;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChannelItemBinding;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelItemBinding binding;

    public ChannelViewHolder(@NonNull ChannelItemBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }
}
