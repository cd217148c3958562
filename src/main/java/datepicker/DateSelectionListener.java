/*
 * Callback for a picked list item, given with its adapter position.
 */
package datepicker;

public interface DateSelectionListener<T> {
    void onItemSelected(int index, T item);
}
