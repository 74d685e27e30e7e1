// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The downloader's internals (OkDownload's task queue, as BackgroundTask's kinds 2, 4 and 5 replay it).
package app.download;

import android.os.Handler;

import app.download.internal.DownloadTaskHandler;

/**
 * A group of downloads started together: whether starting is still wanted, who hears when the
 * group ends, and the main-thread handler made on first use.
 */
public class TaskResultHolder {
    public boolean startTasks;
    public DownloadTaskHandler handler;
    public Handler mainHandler;
}
