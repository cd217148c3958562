/*
 * Formats program date-times with fixed patterns and removes commas and periods from the date
 * forms.
 */
package app.tv;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ProgramTitleFormatter {

	/**
	 * The patterns use the default locale, whose abbreviated names may include periods, and
	 * stripPunctuation removes them. Example: a Monday, 5 March, in English formats as Mon 05 Mar.
	 */
	private static final DateTimeFormatter
		timeFormat = DateTimeFormatter.ofPattern("HH:mm"),
		shortDateFormat = DateTimeFormatter.ofPattern("EE dd MMM"),
		dayDateFormat = DateTimeFormatter.ofPattern("EEEE dd MMM"),
		longDateFormat = DateTimeFormatter.ofPattern("EE dd MMMM"),
		dateTimeFormat = DateTimeFormatter.ofPattern("EE dd MMMM HH:mm"),
		dayMonthFormat = DateTimeFormatter.ofPattern("d MMMM")
	;

	public static String stripPunctuation(String source) {
		return source
			.replace(",", "")
			.replace(".", "");
	}

	public static String formatShortDate(ZonedDateTime clock) {
		return stripPunctuation(shortDateFormat.format(clock));
	}

	public static String formatDateTime(ZonedDateTime clock) {
		return stripPunctuation(dateTimeFormat.format(clock));
	}

	/**
	 * The time form contains only digits and a colon, so it is not stripped.
	 */
	public static String formatTime(ZonedDateTime clock) {
		return timeFormat.format(clock);
	}

	public static String formatLongDate(ZonedDateTime clock) {
		return stripPunctuation(longDateFormat.format(clock));
	}
}
