package app.drama

import androidx.lifecycle.MutableLiveData

/**
 * One drama row of the drama lists (history, grid): cover, title lines, badge and category chips,
 * plus the live values its row observes while bound — the titles, whether the watched-to line
 * shows ([durationLive]), whether the row shows its select box ([selectedLive]) and the row's
 * selection and status ([state], [updates]).
 */
class DramaItem(
    @JvmField val id: Long,
    @JvmField val title: String?,
    @JvmField val coverUrl: String?
) {
    /** The title shown until [titleLive] has a value. */
    @JvmField
    var defaultTitle: String? = title

    @JvmField
    val titleLive = MutableLiveData<CharSequence?>(title)

    @JvmField
    val subtitleLive = MutableLiveData<CharSequence?>()

    /** A drawable shown over the cover, 0 for none. */
    @JvmField
    var badgeRes = 0

    @JvmField
    var categories: List<String> = emptyList()

    @JvmField
    val durationLive = MutableLiveData(false)

    @JvmField
    val selectedLive = MutableLiveData(false)

    /** Whether the row is ticked while the list is in select mode. */
    @JvmField
    val state = MutableLiveData(false)

    /** Progress text of the row (the episode watched to). */
    @JvmField
    val updates = MutableLiveData<CharSequence?>()

    /** The item the row came from (a ShortPlay for SDK rows). */
    @JvmField
    var source: Any? = null
}
