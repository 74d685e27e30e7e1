// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import app.crash.CrashReport;

/** The reports kept so far, by the time they were raised. */
public final class ReportCache {
    public static final ConcurrentHashMap<Long, CrashReport> entries = new ConcurrentHashMap<>();

    private ReportCache() {
    }

    /** Keeps report; owner is the caller's context and is not kept. */
    public static void store(Object owner, CrashReport report) {
        entries.put(report.time, report);
    }
}
