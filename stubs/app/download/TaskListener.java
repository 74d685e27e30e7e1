// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The downloader's internals (OkDownload's task queue, as BackgroundTask's kinds 2, 4 and 5 replay it).
package app.download;

import java.io.IOException;

import app.listener.DownloadResult;
import app.response.DownloadError;
import app.response.ResponseInfo;

/** Receives a download's outcome: an error with its cause, or the result with the server's answer. */
public interface TaskListener {
    void onError(DownloadTask task, DownloadError error, IOException cause);

    void onResult(DownloadTask task, DownloadResult result, ResponseInfo info);
}
