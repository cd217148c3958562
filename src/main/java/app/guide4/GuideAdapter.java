/*
 * Binds each ViewMode to a row of the date-item layout, labelling GRID and LIST from string
 * resources and passing clicks to the listener given through setListener. setGuide records the
 * mode in use, so the matching row requests focus whenever it is bound.
 */
package app.guide4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DateItemBinding;

import com.sportstribal.androidtv.prod.R;

import adapter.BaseListAdapter;

public class GuideAdapter extends BaseListAdapter<ViewMode, GuideViewHolder> {

  private ViewMode guide;
  private ItemClickListener<ViewMode> listener;

  private void onItemClicked(int pos, ViewMode item, View view) {
    listener.onItemClick(pos, item);
  }

  @Override
  public void onBindViewHolder(final GuideViewHolder holder, int position) {
    final ViewMode item = getItem(position);
    if (item == ViewMode.GRID) {
      holder.binding.dayText.setText(R.string.grid_view);
    } else if (item == ViewMode.LIST) {
      holder.binding.dayText.setText(R.string.list_view);
    }
    // Focus is requested on every bind of the matching row, so a rebound row takes focus again.
    if (guide == item) {
      holder.itemView.requestFocus();
    }
    // setListener must have been called before any click, because onItemClicked calls the listener
    // directly.
    holder.itemView.setOnClickListener(v -> onItemClicked(position, item, v));
  }

  @Override
  public GuideViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    return new GuideViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  public void setGuide(ViewMode guide) {
    this.guide = guide;
  }

  public void setListener(ItemClickListener<ViewMode> listener) {
    this.listener = listener;
  }
}
