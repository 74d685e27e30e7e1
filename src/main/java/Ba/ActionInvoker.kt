package Ba

import app.util2.MmkvStore
import shortcut.ShortcutListAdapter

/**
 * The home view's lazy values, by [kind]: 17 the shortcut grid's adapter; 18 whether the user
 * came in through a deep link (MMKV "lkisdi1liljdfgssdf", the deep-link type, is set), which turns
 * on the tool entries of the home header.
 */
class ActionInvoker(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        17 -> ShortcutListAdapter()
        18 -> MmkvStore.getInt("lkisdi1liljdfgssdf", -1) > 0
        else -> null
    }
}
