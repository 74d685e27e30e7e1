package k5

/** The feature guide's target, under the obfuscated name DownloadEventHandler builds it by. */
typealias g_2 = app.guide.GuideTarget
