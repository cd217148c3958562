/*
 * java.util.logging handler that forwards each record's logger name, level, message and throwable
 * to the LogcatWriter singleton. flush and close do nothing, since nothing is buffered here.
 */
package platform;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class AndroidLogHandler extends Handler {

    /**
     * The single shared handler. The private constructor below prevents any other instances.
     */
    public static final AndroidLogHandler INSTANCE = new AndroidLogHandler();

    private AndroidLogHandler() {
    }

    @Override
    public void publish(LogRecord record) {
        LogcatWriter okHttpLog = LogcatWriter.INSTANCE;
        String loggerName = record.getLoggerName();
        // LogLevels converts the record's logging level into the int level that LogcatWriter
        // takes.
        int logLevel = LogLevels.levelOf(record);
        String message = record.getMessage();
        okHttpLog.log(loggerName, logLevel, message, record.getThrown());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
