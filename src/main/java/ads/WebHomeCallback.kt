package ads

/** The open-ad close listener, under the name showOpenAd uses for the open-format slot. */
typealias WebHomeCallback = OpenAdCloseListener
