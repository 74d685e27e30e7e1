// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The vendor OAID (advertising id) sources the ad SDK asks by phone brand (BackgroundTask kind 8).
package app.oaid;

/** The Huawei id service lookup: the context it binds from, the callback, and the connection it binds with. */
public class DispatcherQueue {
    public Object context;
    public Object callback;
    public Object connection;
}
