// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// A font-request worker's job (BackgroundTask kind 9): computes the value handed to the reply.
package app.result;

import java.util.concurrent.Callable;

/** Computes the value that is then posted to the caller's handler. */
public interface ResultProvider extends Callable<Object> {
}
