package app.data

import app.bookmark.ui.DeleteStatus

/** Web history of the browser (table webhistory). */
interface PageVisitDao {
    /** Saves a visit; a row with the same url and uin is replaced. */
    fun insert(page: PageRecord)

    /** The history of a uin with the given status, newest first, hidden rows included. */
    fun getHistory(uin: Long, deleteStatus: DeleteStatus): List<PageRecord>

    /** The history of a uin with the given status and hidden flag, newest first. */
    fun getHistory(uin: Long, deleteStatus: DeleteStatus, hidden: Boolean): List<PageRecord>

    /** Sets the status of one row of this uin (a soft delete keeps the row); returns rows changed. */
    fun updateDeleteStatus(deleteStatus: DeleteStatus, updateTime: Long, id: Long, uin: Long): Int

    /** Removes every history row of the uin; returns rows removed. */
    fun deleteAll(uin: Long): Int
}
