/*
 * Makes a list endless: getItemCount is Integer.MAX_VALUE whenever items exist, and toDataIndex
 * folds any position back into 0 to count minus 1, which getItem then reads.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that repeats its items endlessly: adapter positions map onto data indexes
 * (position modulo the item count), so the list can be scrolled around in both directions when
 * started in the middle (Integer.MAX_VALUE / 2).
 */
public abstract class MappedListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {

    /** The number of real items. */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    /** The data index an adapter position shows; -1 when there are no items. */
    public int toDataIndex(int position) {
        int count = getDataCount();
        if (count <= 0) {
            return -1;
        }
        // Java's % keeps the sign of the position, so a negative result is shifted up: with 3
        // items, 7 gives 1 and -1 gives -1 + 3 = 2.
        int index = position % count;
        return index < 0 ? index + count : index;
    }

    /** The item at an adapter position (a data index maps onto itself). */
    @Override
    public T getItem(int position) {
        return items.get(toDataIndex(position));
    }

    /** Endless while there are items. */
    @Override
    public int getItemCount() {
        return getDataCount() > 0 ? Integer.MAX_VALUE : 0;
    }
}
