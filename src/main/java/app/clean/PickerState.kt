package app.clean

/**
 * A single-choice picker's state: the row selected when it opens, what to do with the picked
 * item, and its rows' adapter (a LanguageAdapter, made on first use by DeeplinkCallback kind 1).
 */
class PickerState(
    var selectedType: Int = 0,
    var onPick: ((Any?) -> Unit)? = null,
) {
    val adapterLazy: Lazy<Any?> = lazy(DeeplinkCallback(this, 1))
}
