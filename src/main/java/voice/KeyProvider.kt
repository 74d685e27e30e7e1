package voice

/** Something that carries a key text: the SQL of a query, the key of an ad placement. */
interface KeyProvider {
    fun getAdKey(): String?
}
