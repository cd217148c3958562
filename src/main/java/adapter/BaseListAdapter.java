/*
 * Backs a RecyclerView adapter with a list the caller owns: setItems stores the reference and
 * refreshes the whole view, and the count and lookups read that same list, so null counts as
 * empty.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a plain list of items; a null list shows nothing.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;

    /** Replaces the items (the list itself is kept, not copied) and rebinds everything. */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Needs a set list and an index below getItemCount; a null list throws here.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /** The position of the item, or -1 when it is not shown. */
    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
