package dramalist

/** A tab of a tab strip; a tap asks [controller] to select it. */
open class TabHolder(val controller: Controller) {
    interface Controller {
        fun select(holder: TabHolder)
    }
}
