package app.banner

/**
 * What a banner page tap is handed to (BannerAdapter.clickListener): [handler] is the banner
 * owner's click handler (an app.listing.BannerClickHandler naming the owner dialog).
 */
class PageClickListener(@JvmField val handler: Any)
