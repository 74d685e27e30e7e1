// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The downloader's internals (OkDownload's task queue, as BackgroundTask's kinds 2, 4 and 5 replay it).
package app.retry;

import app.download.TaskResultHolder;

/** Tells a download group's handler, on the thread this is posted to, that the group has ended. */
public final class RetryRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RetryRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TaskResultHolder group = (TaskResultHolder) target;
        if (group.handler != null) {
            group.handler.handleStatus(group);
        }
    }
}
