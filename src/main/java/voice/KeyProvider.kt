package voice

/**
 * The voice-search side of a search box: the text it recognised goes to [submitSearchText], and
 * [release] frees what the recogniser holds. [getAdKey] names the key text the callback carries.
 */
interface KeyProvider {
    fun getAdKey(): String?

    fun submitSearchText(text: String)

    fun release()
}
