package fileview

import androidx.viewpager2.widget.ViewPager2
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity

/** Keeps the photo viewer's current photo (path and name) in step with the page on screen. */
class PageChangeListener(private val activity: PhotoOpenActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position !in 0 until activity.adapter.itemCount) return
        activity.currentFile = activity.adapter.getItem(position)
    }
}
