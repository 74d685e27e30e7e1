package playerui

/** A picker panel of the player that expands and collapses (ClickHandler kind 8 toggles it). */
open class PickerSheet {
    var expanded: Boolean = false
        private set

    open fun setExpandedState(expanded: Boolean) {
        this.expanded = expanded
    }
}
