// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The crash reporter's rate-limited report queue (BackgroundTask kind 6).
package app.scheduler;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

import app.request.RetryRequest;

/**
 * Sends queued reports at most rate per minute, waiting base^step intervals between sends. There
 * is no report server here: send completes the caller's task with the request at once.
 */
public class RetryScheduler {
    /** Sends since the last wait. */
    public static final class State {
        public final AtomicInteger counter = new AtomicInteger();
    }

    public final State state = new State();
    public final double rate;
    public final double base;
    private final long startMillis = System.currentTimeMillis();

    public RetryScheduler(double rate, double base) {
        this.rate = rate;
        this.base = base;
    }

    public void send(RetryRequest request, TaskCompletionSource<RetryRequest> result) {
        result.trySetResult(request);
    }

    /** How many whole minutes the queue has been running, the exponent of the next wait. */
    public double step() {
        return Math.floor((System.currentTimeMillis() - startMillis) / 60000.0);
    }
}
