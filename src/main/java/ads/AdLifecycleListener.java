package ads;

/**
 * Interface to handle ad lifecycle events such as loaded, closed, or failed.
 */
public interface AdLifecycleListener {

    /**
     * Called when an ad fails to load.
     */
    void onAdFailed();

    /**
     * Called when an ad has been successfully loaded.
     */
    void onAdLoaded();

    /**
     * Called when an ad has been closed.
     */
    void onAdClose();

    /** The ad screen has opened (native insert); nothing to do by default. */
    default void onAdOpened() {
    }
}
