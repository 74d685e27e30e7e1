package inputs

/** An input's end button; a tap runs [action]. */
open class ActionBar(private val action: () -> Unit) {
    open fun onTap() = action()
}
