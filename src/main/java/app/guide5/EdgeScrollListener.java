/*
 * Scroll listener that reports, through onEdgeReached, each one-item step of the last fully
 * visible position during a horizontal scroll. Rightward movement (dx > 0) reports LEFT and
 * leftward movement reports RIGHT. An idle state resets both tracked positions so the next scroll
 * starts fresh.
 */
package app.guide5;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EdgeScrollListener extends RecyclerView.OnScrollListener {

    public enum Edge {
        LEFT,
        CENTER,
        RIGHT
    }

    private int leftEdge;
    private int rightEdge;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // These reset values normally match no position, so the first scrolled frame only
            // records the current position.
            leftEdge = -2;
            rightEdge = Integer.MAX_VALUE;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            if (dx > 0) {
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int comp = lastCompletelyVisibleItemPosition - 1;
                // Fires when the position has advanced by exactly one since it was recorded,
                // passing the old position: recorded 5, now 6, reports 5 and records 6. A jump
                // from 6 to 8 resyncs to 8 without firing.
                if (leftEdge == comp) {
                    onEdgeReached(Edge.LEFT, leftEdge);
                    leftEdge = lastCompletelyVisibleItemPosition;
                }

                //check for incorrect left edges
                if (leftEdge > lastCompletelyVisibleItemPosition)
                    leftEdge = lastCompletelyVisibleItemPosition;

                if (leftEdge < comp)
                    leftEdge = lastCompletelyVisibleItemPosition;

            } else if (dx < 0) {
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int comp = lastCompletelyVisibleItemPosition + 1;
                // Mirror case: recorded 6, now 5, reports 6 and records 5.
                if (rightEdge == comp) {
                    onEdgeReached(Edge.RIGHT, rightEdge);
                    rightEdge = lastCompletelyVisibleItemPosition;
                }
                //check for incorrect right edges
                if (rightEdge < lastCompletelyVisibleItemPosition)
                    rightEdge = lastCompletelyVisibleItemPosition;

                if (rightEdge > comp)
                    rightEdge = lastCompletelyVisibleItemPosition;
            }
        }
    }

    protected abstract void onEdgeReached(Edge edge, int currentPosition);
}
