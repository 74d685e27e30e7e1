// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The vendor OAID (advertising id) sources the ad SDK asks by phone brand (BackgroundTask kind 8).
package app.oaid;

/**
 * Hears the OAID lookup's answer. The lookup is started with the BackgroundTask that asked, which
 * is kept as the owner; an id arrives in onResult, a failure's reason in onFailure.
 */
public class OaidCallback {
    public final Object owner;
    public String oaid;
    public String failure;

    public OaidCallback(Object owner) {
        this.owner = owner;
    }

    public void onResult(boolean limited, String oaid) {
        this.oaid = oaid;
    }

    public void onFailure(String reason) {
        this.failure = reason;
    }
}
