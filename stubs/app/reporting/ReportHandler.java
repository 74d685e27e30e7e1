// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.reporting;

import app.crash.CrashReport;

/** Takes the reports of one type; extra is the caller's context, now whether to send at once. */
public interface ReportHandler {
    void handle(CrashReport report, Object extra, boolean now);
}
