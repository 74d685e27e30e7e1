package app.clean

import app.banner.BannerAdapter

/**
 * The pages of the deeplink dialog's "process" card carousel: one icon (a Drawable) per app of
 * the cleared tasks, filled by TaskBannerLoader through BannerUpdate. A tap on a page reaches
 * DeeplinkDialog.onBannerClick (ActionClickListener kind 2).
 */
class TaskBannerAdapter : BannerAdapter()
