package n

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** Hears a menu: an item was picked ([i]) or the menu's mode changed ([q]). */
interface i_2 {
    fun i(menu: MenuBuilder, item: MenuItem): Boolean

    fun q(menu: MenuBuilder)
}
