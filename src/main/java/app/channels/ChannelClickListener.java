/*
 * Callback that receives the position and item of a clicked channel row.
 */
package app.channels;

public interface ChannelClickListener<T> {

    void onChannelClicked(int position, T item);

}
