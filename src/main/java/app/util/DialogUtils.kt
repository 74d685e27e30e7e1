package app.util

/** The interstitial follow-up helper under the name some files import. */
typealias DialogUtils = util.AdDialogHelper
