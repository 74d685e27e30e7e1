package ads;

/**
 * Single-callback listener, kept apart from the lifecycle and status listeners.
 */
public interface AdCompletionListener {
    /**
     * Called when an ad has finished playing or been completed.
     */
    void onAdComplete();
}
