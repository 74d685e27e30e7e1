// Stand-in for the Meta Audience Network ad SDK (it cannot be had here): own code written from the
// app's calls, no network.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
