// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.crash;

/** One report: where it was raised, the stack text, the message, the thread, extra data and its source. */
public class CrashReport {
    public final StackTraceElement origin;
    public final String stackTrace;
    public final String message;
    public final String threadName;
    public final String extra;
    public final String source;
    public final long time = System.currentTimeMillis();

    public CrashReport(StackTraceElement origin, String stackTrace, String message, String threadName, String extra, String source) {
        this.origin = origin;
        this.stackTrace = stackTrace;
        this.message = message;
        this.threadName = threadName;
        this.extra = extra;
        this.source = source;
    }

    public static CrashReport create(StackTraceElement origin, String stackTrace, String message, String threadName, String extra, String source) {
        return new CrashReport(origin, stackTrace, message, threadName, extra, source);
    }
}
