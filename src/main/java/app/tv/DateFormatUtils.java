/*
 * Hands both texts to ProgramTitleFormatter, so a program line's date and time read the same as
 * that formatter's own output; no state is kept.
 */
package app.tv;

import org.threeten.bp.ZonedDateTime;

/**
 * Date and time texts of a program line, e.g. "Mon 05 Jan" and "20:00".
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String formatDate(ZonedDateTime dateTime) {
        return ProgramTitleFormatter.formatShortDate(dateTime);
    }

    public static String formatTime(ZonedDateTime dateTime) {
        return ProgramTitleFormatter.formatTime(dateTime);
    }
}
