package app.base

/** A row holder that fills itself from its adapter item; [BaseNewsAdapter] binds rows through it. */
interface ItemBinder {
    fun bindItem(item: Any)
}
