package guide

/** The footer row of the download guide. */
class GuideFooterItem
