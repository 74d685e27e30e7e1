// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.session;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crash.CrashReport;

/** Records reports and logged exceptions in memory. */
public final class UserSession {
    private static final List<CrashReport> reports = Collections.synchronizedList(new ArrayList<>());

    private UserSession() {
    }

    public static void record(CrashReport report) {
        reports.add(report);
    }

    /** Logs error with its message, kind and extra data; owner is the caller's context. */
    public static void logException(Object owner, Throwable error, String message, String kind, String extra) {
        Log.w("Monitor", kind + ": " + message + " " + extra, error);
    }

    /** The reports recorded so far, oldest first. */
    public static List<CrashReport> getReports() {
        return new ArrayList<>(reports);
    }
}
