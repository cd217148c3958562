/*
 * Sets each item's outRect offsets from its adapter position and the layout manager. A grid splits
 * the gap across columns and adds it above every row after the first; other layouts add it before
 * each item except the first.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed gap (in pixels) between neighbouring items: along the orientation of a list, and
 * between both columns and rows of a grid. No gap before the first item, row or column.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (position >= 0 && layoutManager instanceof GridLayoutManager) {
            // Each column gives up the same share of the gaps, so that the columns stay as wide.
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The column assumes that every item takes one span. With space 12 and 3 spans, the
            // columns get left/right 0/8, 4/4 and 8/0: each gives up 8, and neighbours sum to 12.
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
            return;
        }
        // Reached for the first item and for a view with no adapter position (-1); both get no
        // gap.
        if (position <= 0) {
            return;
        }
        // A vertical-only list gets the gap above each item; horizontal lists and a missing layout
        // manager get it on the left.
        if (layoutManager != null && layoutManager.canScrollVertically() && !layoutManager.canScrollHorizontally()) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
