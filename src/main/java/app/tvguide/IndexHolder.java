package app.tvguide;

/**
 * Stands for a tile position whose data is still loading; presenters draw a loading tile for it.
 */
public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
