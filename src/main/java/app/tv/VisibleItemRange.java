/*
 * Scans the RecyclerView's current children once and keeps the smallest and largest adapter
 * position among those that overlap its bounds. The result is fixed at creation and does not
 * follow later scrolling.
 */
package app.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * First and last adapter positions of the children that are on screen in a RecyclerView, with any
 * layout manager (leanback grids keep extra children laid out off screen). Both are
 * RecyclerView.NO_POSITION (-1) when none is visible.
 */
public final class VisibleItemRange {

    private final int firstPosition;
    private final int lastPosition;

    private VisibleItemRange(int firstPosition, int lastPosition) {
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
    }

    public static VisibleItemRange from(RecyclerView recyclerView) {
        int first = RecyclerView.NO_POSITION;
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Child edges are relative to the RecyclerView, and a child that overlaps it by even
            // one pixel counts; one whose bottom is exactly 0 does not.
            boolean onScreen = child.getBottom() > 0 && child.getTop() < recyclerView.getHeight()
                    && child.getRight() > 0 && child.getLeft() < recyclerView.getWidth();
            int position = recyclerView.getChildAdapterPosition(child);
            if (!onScreen || position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Children need not be in adapter order, so first keeps the minimum. The NO_POSITION
            // test is needed because -1 is below every position. For example, visible positions 5,
            // 3 and 7 give 3 and 7.
            if (first == RecyclerView.NO_POSITION || position < first) {
                first = position;
            }
            if (position > last) {
                last = position;
            }
        }
        return new VisibleItemRange(first, last);
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}
