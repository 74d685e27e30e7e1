package layout

/** The tall-picture sizer (ImageRatioRunnable), under the name the deeplink dialog's news card uses. */
typealias ImageSizeAdjuster = ImageRatioRunnable
