package N0

import android.widget.TextView

/** Keeps the text view whose text a helper works on. */
class g_2(@JvmField val view: TextView)
