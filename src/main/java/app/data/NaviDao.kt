package app.data

/** Home-page shortcuts (table navidata). */
interface NaviDao {
    /** Saves a shortcut; a row with the same url and uin is replaced. */
    fun insert(navi: NaviData)

    /** The first 20 shortcuts of the uin, by new_index. */
    fun getTopList(uin: Long): List<NaviData>

    /** All shortcuts of the uin, by new_index. */
    fun getAll(uin: Long): List<NaviData>

    /** The largest new_index of the uin, 0 when it has none. */
    fun maxIndex(uin: Long): Int

    /** Removes the shortcut of the uin with this url; returns rows removed. */
    fun deleteByUrl(uin: Long, url: String): Int

    /** Removes every shortcut of the uin. */
    fun deleteAll(uin: Long)
}
