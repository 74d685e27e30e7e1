package ads

/** Told when a rewarded ad shown for it was dismissed or closed (AdEventRelay's delegate). */
interface AdCloseCallback
