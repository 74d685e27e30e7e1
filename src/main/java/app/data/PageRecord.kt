package app.data

import app.bookmark.ui.DeleteStatus

/**
 * One visited page of the web history (table webhistory); one row per url and uin.
 */
class PageRecord {
    @JvmField var id: Long = 0
    @JvmField var uin: Long = 0
    @JvmField var name: String = ""
    @JvmField var iconUrl: String = ""
    @JvmField var iconBgColor: Int = 0
    @JvmField var url: String = ""
    @JvmField var firstName: String = ""
    @JvmField var localIcon: String = ""
    @JvmField var backgroundNumber: Int = 0
    @JvmField var createTime: Long = System.currentTimeMillis()
    @JvmField var deleteStatus: DeleteStatus = DeleteStatus.EXIST
    @JvmField var updateTime: Long = 0
    @JvmField var isHide: Boolean = false

    /** Not stored: the history list's row kind, 0 a date header, 1 a page. */
    @JvmField var type: Int = 1
    /** Not stored: the day (yyyy-MM-dd) that the history list groups this row under. */
    @JvmField var urlKey: String = ""
    /** Not stored: the id of that day's group (a header carries its group's id). */
    @JvmField var urlId: Long = 0

    /** The page title: the same as [name]. */
    var title: String
        get() = name
        set(value) {
            name = value
        }

    /** The letter shown in place of a favicon: the same as [firstName]. */
    var icon: String
        get() = firstName
        set(value) {
            firstName = value
        }

    /** When the page was visited: the same as [createTime]. */
    var time: Long
        get() = createTime
        set(value) {
            createTime = value
        }

    /** When the row last changed: the same as [updateTime]. */
    var lastVisited: Long
        get() = updateTime
        set(value) {
            updateTime = value
        }
}
