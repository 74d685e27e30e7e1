package banner

/** Told when a banner carousel settles on a page. */
interface PageListener {
    fun onPageSelected(position: Int)
}
