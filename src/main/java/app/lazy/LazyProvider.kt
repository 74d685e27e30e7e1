package app.lazy

import androidx.recyclerview.widget.ConcatAdapter

/**
 * Small initialisers and callbacks chosen by [kind]: 14 makes an empty ConcatAdapter, 19 the search
 * page's suggestion list adapter; the others
 * (12 a refused-permission callback, 13, 15, 16 placeholders) do nothing.
 */
class LazyProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> ConcatAdapter()
        19 -> searchui.SuggestionAdapter()
        else -> Unit
    }
}
