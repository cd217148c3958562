/*
 * Keeps the inflated row binding, so the adapter can set text, icon and click handling on bind.
 */
package datepicker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DateItemBinding;

public class DateViewHolder extends RecyclerView.ViewHolder {
    DateItemBinding binding;

    public DateViewHolder(DateItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
