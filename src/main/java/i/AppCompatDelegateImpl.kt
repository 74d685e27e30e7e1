package i

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** The part of an activity's AppCompat delegate that its menu callbacks reach: the window ([E]) and closing the open menus ([p]). */
class AppCompatDelegateImpl(@JvmField val E: Window) {
    /** The options menu [menu] was closed: close it and its submenus for good. */
    fun p(menu: MenuBuilder) {
        menu.close()
    }
}
