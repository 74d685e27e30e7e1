// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The downloader's internals (OkDownload's task queue, as BackgroundTask's kinds 2, 4 and 5 replay it).
package app.runner;

import app.concurrent.BaseRunnable;
import app.download.DownloadTask;
import app.listener.ActionClickListener;

/** Runs one download; there is no network behind the stand-in, so running it fetches nothing. */
public class TaskRunnable extends BaseRunnable {
    public final DownloadTask task;
    public final boolean async;
    public final ActionClickListener listener;

    public TaskRunnable(DownloadTask task, boolean async, ActionClickListener listener) {
        this.task = task;
        this.async = async;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
