/*
 * Wraps a date-item binding for one guide row and enlarges the row's root by 5 percent on both
 * axes while it has focus, restoring scale 1 when focus leaves.
 */
package app.guide4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DateItemBinding;

public class GuideViewHolder extends RecyclerView.ViewHolder {

  public final DateItemBinding binding;

  public GuideViewHolder(DateItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    binding.getRoot().setOnFocusChangeListener((v, focus) -> applyFocusScale(binding, v, focus));
  }

  private static void applyFocusScale(DateItemBinding binding, View view, boolean hasFocus) {
    float scale = hasFocus ? 1.05f : 1f;
    binding.getRoot().setScaleX(scale);
    binding.getRoot().setScaleY(scale);
  }
}
