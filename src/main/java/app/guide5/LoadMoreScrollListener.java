/*
 * Tracks whether a fast horizontal scroll is under way and reports each change to
 * onLoadStateChanged; vertical movement is never checked.
 */
package app.guide5;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = false;
    private int threshold;

    public LoadMoreScrollListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Cleared and reported on every idle state, even when no load was marked.
            loading = false;
            onLoadStateChanged(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A step counts when its size exceeds the threshold in either direction: with 20, a dx of
        // -25 sets loading, but a dx of 20 does not.
        if (Math.abs(dx) > threshold && !loading) {
            loading = true;
            onLoadStateChanged(true);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract void onLoadStateChanged(boolean isLoading);
}
