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
        if (position <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            if (position % spanCount > 0) {
                outRect.left = space;
            }
            if (position >= spanCount) {
                outRect.top = space;
            }
        } else if (layoutManager != null && layoutManager.canScrollVertically() && !layoutManager.canScrollHorizontally()) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
