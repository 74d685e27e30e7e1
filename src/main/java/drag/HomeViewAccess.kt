package drag

import Pa.WebHomeRef
import shortcut.ShortcutListAdapter

/** The home view that the shortcut grid belongs to, with the context that opens its shortcuts. */
internal val ShortcutListAdapter.listener: WebHomeRef? get() = callback
