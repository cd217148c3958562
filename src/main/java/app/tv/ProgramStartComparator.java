/*
 * Orders date-times by instant, so the same moment in different zones compares equal.
 */
package app.tv;

import java.util.Comparator;

import org.threeten.bp.ZonedDateTime;

public class ProgramStartComparator implements Comparator<ZonedDateTime> {

	@Override
	public int compare(ZonedDateTime a, ZonedDateTime b) {
		// A null on either side compares equal to anything.
		if(a == null || b == null) {
			return 0;
		}
		return a.toInstant().compareTo(b.toInstant());
	}
}
