/*
 * Puts later starts first by calling compareTo on the second entry's start; equal starts give 0.
 */
package app.epg;

import com.soldetor.ott.android.library.main.model.Epg;

import java.util.Comparator;

/**
 * Orders programmes the way an EPG history lists them: the latest start first.
 */
public class EpgComparator implements Comparator<Epg> {

    @Override
    public int compare(Epg first, Epg second) {
        return second.start().compareTo(first.start());
    }
}
