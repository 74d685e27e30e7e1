package fileview

import com.web.devbroodyy.max.browser.file.PermissionMaskActivity

/**
 * The permission explanation overlay's taps: "Got it" (kind 0) and a tap anywhere (kind 1) both
 * close the overlay, uncovering the system page under it.
 */
class PermissionMaskClickAction(private val activity: PermissionMaskActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        activity.finish()
        return Unit
    }
}
