package adbridge

import ads.AdDisplayListener

/** The display listener of an open ad (AdEventHandler open mode). */
interface AdListenerBridge : AdDisplayListener
