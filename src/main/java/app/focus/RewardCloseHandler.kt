package app.focus

/** The default rewarded ad's close listener, as AdManager names it. */
typealias RewardCloseHandler = focus.PlaylistAdapter
