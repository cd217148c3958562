/*
 * Card view for one guide tile: it inflates HomeRowItemBinding into itself and exposes that
 * binding, so presenters set images, text and overlays directly; it stays focusable so D-pad focus
 * can reach it.
 */
package app.tvguide;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.leanback.widget.BaseCardView;

import app.ui.binding.HomeRowItemBinding;

public class GridItemView extends BaseCardView {

    public final HomeRowItemBinding binding;

    public GridItemView(Context context) {
        super(context);
        binding = HomeRowItemBinding.inflate(LayoutInflater.from(context), this, true);
        setFocusable(true);
        setElevation(0.0F);
    }
}
