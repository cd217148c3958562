/*
 * Callback receiving a clicked item together with its adapter position.
 */
package app.guide5;

public interface ItemClickListener<T> {
    void onItemClick(int itemPosition, T item);
}
