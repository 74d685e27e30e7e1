// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The crash reporter's rate-limited report queue (BackgroundTask kind 6).
package app.request;

/** One crash report waiting to be sent. */
public class RetryRequest {
    public final String id;

    public RetryRequest(String id) {
        this.id = id;
    }
}
