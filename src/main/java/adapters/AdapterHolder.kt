package adapters

import androidx.recyclerview.widget.RecyclerView

/** Holds a screen's list adapter, made once by a lazy initialiser. */
class AdapterHolder(val adapter: RecyclerView.Adapter<*>)
