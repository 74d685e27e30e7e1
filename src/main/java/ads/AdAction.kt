package ads

/** An ad event counted against the daily cap (AdManager.countAdEvent). */
enum class AdAction {
    SHOW,
    CLICK
}

/** AdEventRelay names the counted action "event type". */
typealias AdEventType = AdAction
