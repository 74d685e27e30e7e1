package app.base

/** An activity with a banner ad (FragmentAdHandler kind 2 reports the banner's events to it). */
typealias BannerActivity = app.ui.base.BaseAdActivity<*, *>
