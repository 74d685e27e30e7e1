package shortvideo

import androidx.viewpager2.widget.ViewPager2

/** Page-change callback of the short-video feed: remembers the page now shown in [page]. */
class ShortVideoPageCallback(private val page: ShortVideoPage) : ViewPager2.OnPageChangeCallback() {
    var currentPosition: Int = 0
        private set

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }
}
