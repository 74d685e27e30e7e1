// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.monitor;

import java.util.concurrent.ConcurrentHashMap;

import app.reporting.ReportHandler;

/** The report handler of each type; a type without one gives null. */
public final class MonitorRegistry {
    public static final ConcurrentHashMap<ReportType, ReportHandler> entries = new ConcurrentHashMap<>();
    private static final MonitorRegistry INSTANCE = new MonitorRegistry();

    public static MonitorRegistry getInstance() {
        return INSTANCE;
    }

    public ReportHandler getHandler(ReportType type) {
        return entries.get(type);
    }
}
