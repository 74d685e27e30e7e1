// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    default void onAdSourceBiddingAttempt(ATAdInfo info) {
    }

    default void onAdSourceBiddingFilled(ATAdInfo info) {
    }

    default void onAdSourceBiddingFail(ATAdInfo info, AdError error) {
    }

    default void onAdSourceAttempt(ATAdInfo info) {
    }

    default void onAdSourceLoadFilled(ATAdInfo info) {
    }

    default void onAdSourceLoadFail(ATAdInfo info, AdError error) {
    }
}
