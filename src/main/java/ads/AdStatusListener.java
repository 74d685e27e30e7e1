package ads;

/**
 * Interface for handling various ad-related events.
 * These methods allow the app to react to ad dismissal
 * and error events during the ad lifecycle.
 */
public interface AdStatusListener {

    /**
     * Called when an error occurs during ad loading or playback.
     *
     * @param errorCode The error code representing the ad failure.
     */
    void onAdError(int errorCode);

    /**
     * Called when an ad is dismissed by the user or automatically closed.
     */
    void onAdDismissed();
}
