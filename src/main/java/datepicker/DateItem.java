package datepicker;

import time.Clock;

/**
 * One day in the picker list, with a selected flag that can change.
 */
public class DateItem {
    private Clock date;
    private boolean selected;

    public DateItem(Clock date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public Clock getDate() {
        return date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
