package app.adslots

/**
 * One ad item of a slot loader's lists (AdSlotLoader.allItems / visibleAdaptersList), by the
 * item's [id]; entries with the same id are equal, so an item can be found and removed by id.
 */
data class SlotEntry(val id: String)
