// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Follows the lifecycle of the activity a full-screen ad view is shown in.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
    private boolean active = true;

    public void onDestroy() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
