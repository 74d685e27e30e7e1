package app.adslots

import app.ads.AdItem
import app.ads.AdListener
import app.ads.AdSession2
import app.ads.AdSlotLoader
import app.ads.DownloadItemClickHandler

/**
 * Hears the session that [loader] started for [item] (ActionRunner kind 11): a failed load takes
 * the item off the loader's lists again, so only items that loaded stay there; a shown item is on
 * the visible list until it closes. [clickHandler] is the item's click counter, kept with it.
 */
class DownloadCallback(
    private val loader: AdSlotLoader,
    val clickHandler: DownloadItemClickHandler,
    private val item: AdItem
) : AdListener {

    override fun onLoadFailed(session: AdSession2, item: AdItem, code: Int, message: String?) {
        val entry = SlotEntry(this.item.id)
        loader.allItems.remove(entry)
        loader.visibleAdaptersList.remove(entry)
    }

    override fun onShowFailed(type: Int, item: AdItem, message: String) {
        loader.visibleAdaptersList.remove(SlotEntry(this.item.id))
    }

    override fun onAdShown(session: AdSession2, item: AdItem) {
        if (!loader.visibleAdaptersList.contains(SlotEntry(this.item.id))) {
            loader.visibleAdaptersList.add(SlotEntry(this.item.id))
        }
    }

    override fun onAdClosed(item: AdItem) {
        loader.visibleAdaptersList.remove(SlotEntry(this.item.id))
    }
}
