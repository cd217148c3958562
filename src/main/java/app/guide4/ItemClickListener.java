package app.guide4;

/**
 * Callback for a clicked list item, given its adapter position and value.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item);
}
