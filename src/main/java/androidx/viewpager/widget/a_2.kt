package androidx.viewpager.widget

/**
 * A page record of ViewPager under its shrunk name (the library's ItemInfo is not public):
 * [b] is the page position that ItemComparator kind 4 sorts by.
 */
@Suppress("ClassName")
class a_2(@JvmField var b: Int = 0)
