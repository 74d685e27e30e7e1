package app.listing

/** Handles taps on a banner; [owner] is the screen or dialog that shows the banner. */
class BannerClickHandler(@JvmField val owner: Any)
