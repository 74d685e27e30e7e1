package n

import androidx.appcompat.view.menu.MenuBuilder

/** Hears a menu presenter: a menu closed ([a]) or a submenu opened ([r]). */
interface v_2 {
    fun a(menu: MenuBuilder, isExpanded: Boolean)

    fun r(menu: MenuBuilder): Boolean
}
