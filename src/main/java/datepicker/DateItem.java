/*
 * Pairs a picker date with a selection flag; the date is read through a getter, the flag written
 * through a setter.
 */
package datepicker;

import org.threeten.bp.ZonedDateTime;

public class DateItem {
    private ZonedDateTime date;
    private boolean selected;

    public DateItem(ZonedDateTime date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
