/*
 * A single shared instance, used through INSTANCE. log turns a null message into "null" through
 * String.valueOf, appends the stack trace on a new line and writes everything in one Log.println
 * call.
 */
package platform;

import android.util.Log;

/**
 * Writes a log line to logcat under the given tag and priority, with the stack trace of a
 * throwable appended.
 */
public final class LogcatWriter {

    public static final LogcatWriter INSTANCE = new LogcatWriter();

    private LogcatWriter() {
    }

    public void log(String tag, int priority, String message, Throwable thrown) {
        String text = String.valueOf(message);
        if (thrown != null) {
            text = text + '\n' + Log.getStackTraceString(thrown);
        }
        Log.println(priority, tag, text);
    }
}
