package ads;

/**
 * Interface for handling events related to ad display interactions.
 * These callbacks allow custom handling of various ad-related lifecycle events.
 */
public interface AdDisplayListener {

    /**
     * Called when an ad is successfully loaded and ready to be displayed.
     */
    void onAdReady();

    /**
     * Called when the ad has been closed.
     */
    void onAdClicked2();

    /**
     * Called when the ad is about to be shown.
     */
    void onAdShow();

    /**
     * Called when the ad is destroyed or finished its lifecycle.
     */
    void onDestroy();
}
