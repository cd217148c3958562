/*
 * Row holder that keeps the inflated program item binding, so the adapter reaches each view
 * directly.
 */
package app.guide5;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgramItemBinding;

public class ProgramViewHolder extends RecyclerView.ViewHolder {

    public final ProgramItemBinding binding;

    public ProgramViewHolder(ProgramItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
