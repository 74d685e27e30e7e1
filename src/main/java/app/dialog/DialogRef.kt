package app.dialog

import androidx.fragment.app.Fragment

/**
 * The page a dialog was opened from: the tool menu acts on this [fragment] (the browser's
 * WebFragment) for find-in-page, PC mode, the sniffer button and bookmarks.
 */
class DialogRef(val fragment: Fragment)
