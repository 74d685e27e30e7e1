// Stand-in for the AnyThink (TopOn) ad SDK (it cannot be had here): own code written from the
// app's calls, no network. Whether an ad unit is loading or ready, and the ad it would show next.
package com.anythink.core.api

class ATAdStatusInfo(
    val isLoading: Boolean,
    val isReady: Boolean,
    /** The ad that would show next, or null when none is ready. */
    val aTTopAdInfo: ATAdInfo?,
)
