/*
 * Callbacks from the grid guide: selection changes, clicks together with their row, and whether
 * the now line is visible.
 */
package epg;

/**
 * Told by the grid guide about selection, clicks and whether the now line is on screen.
 */
public interface EpgClickListener {
    void onEventSelected(ProgramEvent event);

    void onEventClick(Channel channel, ProgramEvent event);

    void setNowLineVisible(boolean visible);
}
