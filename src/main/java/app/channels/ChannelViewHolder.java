/*
 * Holds the inflated binding for one channel row and enlarges the row while it has focus.
 */
package app.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemChannelBinding;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    public final ItemChannelBinding binding;

    public ChannelViewHolder(ItemChannelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The focus listener is attached once, when the holder is created, so it stays in place
        // across every later rebinding.
        binding.getRoot().setOnFocusChangeListener(
                (view, hasFocus) -> applyFocusScale(binding, view, hasFocus));
    }

    private static void applyFocusScale(
            ItemChannelBinding binding, View view, boolean hasFocus) {
        View root = binding.getRoot();
        // A focused row scales to 1.15 times its size on both axes. Losing focus returns it to
        // 1.0.
        root.setScaleX(hasFocus ? 1.15f : 1.0f);
        binding.getRoot().setScaleY(hasFocus ? 1.15f : 1.0f);
    }
}
