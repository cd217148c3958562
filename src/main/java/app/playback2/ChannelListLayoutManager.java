/*
 * Linear layout manager that forces every child of the channel list to one fixed width read from
 * resources. checkLayoutParams rejects any other width, and RecyclerView then rebuilds the params
 * through generateLayoutParams, which sets that width.
 */
package app.playback2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;

/**
 * Lays out the overlay's channel list: the Live tab's tiles, which fill the width they are given,
 * each given a tile's width here so that the row holds several channels to move along.
 */
public class ChannelListLayoutManager extends LinearLayoutManager {
    private final int itemWidth;

    public ChannelListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Read once in the constructor, so the width stays the same for the manager's whole life.
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.overlay_channel_item_width);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp.width == itemWidth;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
        // Other values come from super's copy of lp; only the width is replaced.
        params.width = itemWidth;
        return params;
    }
}
