package guide

/** A step row of the download guide (its layout carries the content). */
class GuideItem(@JvmField val step: Int = 0)
