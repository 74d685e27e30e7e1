package listeners

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.github.chrisbanes.photoview.OnPhotoTapListener

/**
 * A tap on the photo in the viewer shows or hides the viewer's bars (the views around the pager).
 * [kind] is the creation site's tag.
 */
class PhotoTapListener(private val activity: FragmentActivity, private val kind: Int) : OnPhotoTapListener {
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? android.view.ViewGroup
            ?: return
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            if (child is androidx.viewpager2.widget.ViewPager2) continue
            child.visibility = if (child.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }
}
