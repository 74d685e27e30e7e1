// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The downloader's internals (OkDownload's task queue, as BackgroundTask's kinds 2, 4 and 5 replay it).
package app.queue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.concurrent.BaseRunnable;
import app.download.DownloadTask;
import app.listener.ActionClickListener;
import app.runner.TaskRunnable;

/** The downloads that run now, and the checks made before one more starts. */
public class TaskQueue {
    public final List<BaseRunnable> runningTasks = new ArrayList<>();
    public ActionClickListener dispatchListener;

    /** Whether task has already finished (then it is not started again); the stand-in keeps no record of finished tasks. */
    public synchronized boolean checkCompleted(DownloadTask task, Collection<?> completed) {
        return false;
    }

    /** Whether task is already running (then it is not started twice). */
    public synchronized boolean checkConflict(DownloadTask task, Collection<?> sameTasks, Collection<?> fileBusy) {
        for (BaseRunnable running : runningTasks) {
            if (running instanceof TaskRunnable && ((TaskRunnable) running).task == task) {
                return true;
            }
        }
        return false;
    }
}
