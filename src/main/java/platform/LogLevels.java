/*
 * A static helper with no instances. levelOf compares the record's numeric level, so custom levels
 * fall into the same three bands: SEVERE and WARNING give WARN, while CONFIG and FINE give DEBUG.
 */
package platform;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Maps java.util.logging levels to logcat priorities: above INFO is WARN, INFO is INFO and
 * anything lower is DEBUG.
 */
public final class LogLevels {

    private LogLevels() {
    }

    public static int levelOf(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level > Level.INFO.intValue()) {
            return Log.WARN;
        }
        if (level == Level.INFO.intValue()) {
            return Log.INFO;
        }
        return Log.DEBUG;
    }
}
