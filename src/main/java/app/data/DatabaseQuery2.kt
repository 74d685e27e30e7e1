/*
 * Maps a numeric query type and one string argument onto a single database read, a delete, or a
 * string transformation, and exposes it as a one-argument function. Control enters through invoke,
 * which picks a branch by queryType. Branches 0–9 prepare their statement inline, 10–13 pass the
 * connection to private helpers, and 14, 15 and the default branch leave the database aside and
 * work on the value passed to invoke. Each database branch prepares one statement, binds arg to
 * its text placeholder, steps through rows, copies columns into an entity and closes the statement
 * in a finally block, so it is released even when binding, column lookup or mapping throws.
 * queryType and arg are fixed at construction, so an instance repeats the same operation on every
 * call.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM
import com.web.devbroodyy.max.browser.ui.drama.DramaSearchVM
import kotlin.text.isBlank
import util.StringUtils

/**
 * Each instance wraps one query, chosen by queryType, with arg as its single input. For types
 * 0–13, invoke expects param to be a SQLiteConnection. For 14 it expects a BookmarkEntity, and for 15
 * and any other value it expects a String. The return type varies by case: Int, a list, one
 * entity, a Long, or null.
 */
public class DatabaseQuery2 : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0–15 each have their own branch, and any other value,
     * including a negative one, falls to the string-combining default branch. Set once in a
     * constructor and never reassigned.
     */
    public val queryType: Int
    /**
     * The single input for every branch. Most SQL branches bind SQL NULL when it is null, and
     * under SQL equality that matches no row, so a null arg yields 0, an empty list or null.
     * Branches 4 and 6 apply !! instead and throw NullPointerException for a null arg, as does the
     * default branch when the text passed in is blank.
     */
    public val arg: String?

    public constructor(fileDatabase: FileDatabase, arg: String?) {
        // Pins the type to 6, so invoke looks up the FileData row whose data column equals arg.
        queryType = 6
        this.arg = arg
    }

    /**
     * General constructor that takes the argument first and the type second, the reverse of the
     * property order. Swapping them in a call does not compile, because the first parameter must
     * be a nullable String.
     */
    public constructor(arg: String?, queryType: Int) {
        this.queryType = queryType
        this.arg = arg
    }

    /**
     * Backs case 10. It reads at most one header_history row whose url equals arg and returns a
     * HeaderHistory, or null when none matches. Because the SQL ends in LIMIT 1, a single step
     * reads the whole result.
     */
    private fun queryHeaderHistory(param: Any?): Any? {
        // If the cast or prepare throws, this happens before the try, so no statement exists yet
        // that would need closing.
        val _statement = (param as SQLiteConnection).prepare("select * from header_history where url = ? limit 1")
        try {
            val _tmp = arg
            // A null arg binds SQL NULL. Since url = NULL is never true, the query then returns no
            // row and the method returns null.
            if (_tmp == null) {
                _statement.bindNull(1)
            } else {
                _statement.bindText(1, _tmp)
            }
            // Column positions are resolved by name once, before stepping, because select * leaves
            // their order to the table definition. The lookup throws if a column is absent from
            // the result.
            val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
            val _cursorIndexOfHeaderJson = getColumnIndexOrThrow(_statement, "headerJson")
            val _result: HeaderHistory?
            if (_statement.step()) {
                _result = HeaderHistory().apply {
                    // id is read as a Long and narrowed with toInt, so a stored 2147483648 would
                    // become -2147483648. A NULL id stays null.
                    id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId).toInt()
                    url = if (_statement.isNull(_cursorIndexOfUrl)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfUrl)
                    }
                    headerJson = if (_statement.isNull(_cursorIndexOfHeaderJson)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfHeaderJson)
                    }
                }
            } else {
                // No matching row, including the null-arg case, gives null rather than an entity
                // with empty fields.
                _result = null
            }
            return _result
        } finally {
            // Runs on every exit path, including the return above and any exception from binding
            // or mapping, so the prepared statement is released each time.
            _statement.close()
        }
    }

    /**
     * Backs case 11. It selects m3u8_download_data rows whose dir equals arg but maps only the
     * first row stepped to. The SQL has no ORDER BY or LIMIT, so when several rows share a dir,
     * the SQL does not fix which one is returned.
     */
    private fun queryM3u8DownloadData(param: Any?): Any? {
        val _statement = (param as SQLiteConnection).prepare("select * from m3u8_download_data where dir = ?")
        try {
            val _tmp = arg
            if (_tmp == null) {
                _statement.bindNull(1)
            } else {
                _statement.bindText(1, _tmp)
            }
            val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
            val _cursorIndexOfName = getColumnIndexOrThrow(_statement, "name")
            val _cursorIndexOfRedirectUrl = getColumnIndexOrThrow(_statement, "redirectUrl")
            val _cursorIndexOfTotalSize = getColumnIndexOrThrow(_statement, "totalSize")
            val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(_statement, "downloadSize")
            val _cursorIndexOfTsSize = getColumnIndexOrThrow(_statement, "tsSize")
            val _cursorIndexOfTsCompleteSize = getColumnIndexOrThrow(_statement, "tsCompleteSize")
            val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_statement, "createTime")
            val _cursorIndexOfDuration = getColumnIndexOrThrow(_statement, "duration")
            val _cursorIndexOfDir = getColumnIndexOrThrow(_statement, "dir")
            val _cursorIndexOfThumb = getColumnIndexOrThrow(_statement, "thumb")
            val _cursorIndexOfCodec = getColumnIndexOrThrow(_statement, "codec")
            // step() advances to the first result row and reports whether one exists. False means
            // no row matched, and the result becomes null.
            val _result: M3u8DownloadData?
            if (_statement.step()) {
                _result = M3u8DownloadData().apply {
                    // id is read with no null check, unlike every other column in this mapping,
                    // each of which turns NULL into null.
                    id = _statement.getLong(_cursorIndexOfId).toInt()
                    url = if (_statement.isNull(_cursorIndexOfUrl)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfUrl)
                    }
                    name = if (_statement.isNull(_cursorIndexOfName)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfName)
                    }
                    redirectUrl = if (_statement.isNull(_cursorIndexOfRedirectUrl)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfRedirectUrl)
                    }
                    totalSize = if (_statement.isNull(_cursorIndexOfTotalSize)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfTotalSize)
                    }
                    downloadSize = if (_statement.isNull(_cursorIndexOfDownloadSize)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfDownloadSize)
                    }
                    // tsSize and tsCompleteSize are narrowed to Int. totalSize, downloadSize,
                    // createTime and duration keep the full Long range.
                    tsSize = if (_statement.isNull(_cursorIndexOfTsSize)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfTsSize).toInt()
                    }
                    tsCompleteSize = if (_statement.isNull(_cursorIndexOfTsCompleteSize)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfTsCompleteSize).toInt()
                    }
                    createTime = if (_statement.isNull(_cursorIndexOfCreateTime)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfCreateTime)
                    }
                    duration = if (_statement.isNull(_cursorIndexOfDuration)) {
                        null
                    } else {
                        _statement.getLong(_cursorIndexOfDuration)
                    }
                    dir = if (_statement.isNull(_cursorIndexOfDir)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfDir)
                    }
                    thumb = if (_statement.isNull(_cursorIndexOfThumb)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfThumb)
                    }
                    codec = if (_statement.isNull(_cursorIndexOfCodec)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfCodec)
                    }
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _statement.close()
        }
    }

    /**
     * Backs case 12. It maps the first quickicon row whose url equals arg into a QuickIcon, or
     * returns null when nothing matches. id, type and size are read without null checks and
     * narrowed to Int.
     */
    private fun queryQuickIcon(param: Any?): Any? {
        val _statement = (param as SQLiteConnection).prepare("select * from quickicon where url = ?")
        try {
            val _tmp = arg
            if (_tmp == null) {
                _statement.bindNull(1)
            } else {
                _statement.bindText(1, _tmp)
            }
            val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
            val _cursorIndexOfType = getColumnIndexOrThrow(_statement, "type")
            val _cursorIndexOfIconUrl = getColumnIndexOrThrow(_statement, "icon_url")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
            val _cursorIndexOfSize = getColumnIndexOrThrow(_statement, "size")
            val _result: QuickIcon?
            if (_statement.step()) {
                _result = QuickIcon().apply {
                    id = _statement.getLong(_cursorIndexOfId).toInt()
                    type = _statement.getLong(_cursorIndexOfType).toInt()
                    iconUrl = if (_statement.isNull(_cursorIndexOfIconUrl)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfIconUrl)
                    }
                    // The !! would throw NullPointerException inside apply for a NULL url, and the
                    // finally block would still close the statement. A matched row cannot hold a
                    // NULL url, though, because the WHERE clause compared url with equality.
                    url = (if (_statement.isNull(_cursorIndexOfUrl)) {
                        null
                    } else {
                        _statement.getText(_cursorIndexOfUrl)
                    })!!
                    size = _statement.getLong(_cursorIndexOfSize).toInt()
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _statement.close()
        }
    }

    /**
     * Backs case 13. It returns the newest createTime recorded in webhistory for the url in arg as
     * a Long, or null when that url has no row or its createTime is NULL.
     */
    private fun queryLastVisitTime(param: Any?): Any? {
        // Sorting createTime in descending order and keeping one row selects the largest
        // timestamp. For example, rows with createTime 100 and 250 for the same url give 250.
        val _statement =
            (param as SQLiteConnection).prepare("SELECT createTime FROM webhistory WHERE url = ? ORDER BY createTime DESC LIMIT 1")
        try {
            val _tmp = arg
            if (_tmp == null) {
                _statement.bindNull(1)
            } else {
                _statement.bindText(1, _tmp)
            }
            // createTime is the only selected column, so it is read by position 0 rather than by
            // name. isNull is checked first, so a NULL value returns null instead of a number.
            return if (_statement.step() && !_statement.isNull(0)) _statement.getLong(0) else null
        } finally {
            _statement.close()
        }
    }

    // Each query type runs one fixed statement bound to the stored argument.
    override fun invoke(param: Any?): Any? {
        // Cases 0–13 cast param to SQLiteConnection, so passing anything else throws ClassCastException
        // before any query runs.
        when (queryType) {
            // Counts download_data rows whose fileName equals arg and returns the count narrowed
            // to Int.
            0 -> {
                val _statement = (param as SQLiteConnection).prepare("select count(*) from download_data where fileName=(?)")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    // count(*) yields exactly one row even on an empty table, so the 0 branch runs
                    // only if step reports no row. With a null arg, that single row holds 0,
                    // because NULL matches nothing.
                    return if (_statement.step()) {
                        _statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    _statement.close()
                }
            }
            // Returns every download_data row whose filePath equals arg as a list in SQLite's scan
            // order. When nothing matches, the result is an empty list, never null.
            1 -> {
                val _statement = (param as SQLiteConnection).prepare("select * from download_data where filePath = (?)")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    // All fourteen indices are resolved before the loop, so each row reuses them.
                    // A missing column throws here, before any row is read.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfTaskId = getColumnIndexOrThrow(_statement, "taskId")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
                    val _cursorIndexOfFileName = getColumnIndexOrThrow(_statement, "fileName")
                    val _cursorIndexOfFilePath = getColumnIndexOrThrow(_statement, "filePath")
                    val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(_statement, "downloadSize")
                    // The table's totalSize column fills the contentLength property, and its state
                    // column fills stateType. The same pairing applies in cases 2 and 3.
                    val _cursorIndexOfTotalSize = getColumnIndexOrThrow(_statement, "totalSize")
                    val _cursorIndexOfProgress = getColumnIndexOrThrow(_statement, "progress")
                    val _cursorIndexOfFileType = getColumnIndexOrThrow(_statement, "fileType")
                    val _cursorIndexOfState = getColumnIndexOrThrow(_statement, "state")
                    val _cursorIndexOfSpeed = getColumnIndexOrThrow(_statement, "speed")
                    val _cursorIndexOfAverageSpeed = getColumnIndexOrThrow(_statement, "averageSpeed")
                    val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_statement, "createTime")
                    val _cursorIndexOfOrgUrl = getColumnIndexOrThrow(_statement, "orgUrl")
                    // Filled one row per step. step() returns false after the last row, which ends
                    // the loop.
                    val _result = ArrayList<DownloadData>()
                    while (_statement.step()) {
                        val _item: DownloadData
                        // url, fileName, filePath, fileType, speed and averageSpeed are read with
                        // getText and no isNull check, while id and orgUrl map NULL to null.
                        _item = DownloadData(
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                                .toInt(),
                            taskId = _statement.getLong(_cursorIndexOfTaskId).toInt(),
                            url = _statement.getText(_cursorIndexOfUrl),
                            fileName = _statement.getText(_cursorIndexOfFileName),
                            filePath = _statement.getText(_cursorIndexOfFilePath),
                            downloadSize = _statement.getLong(_cursorIndexOfDownloadSize),
                            contentLength = _statement.getLong(_cursorIndexOfTotalSize),
                            progress = _statement.getLong(_cursorIndexOfProgress).toInt(),
                            fileType = _statement.getText(_cursorIndexOfFileType),
                            stateType = _statement.getLong(_cursorIndexOfState).toInt(),
                            speed = _statement.getText(_cursorIndexOfSpeed),
                            averageSpeed = _statement.getText(_cursorIndexOfAverageSpeed),
                            createTime = _statement.getLong(_cursorIndexOfCreateTime),
                            orgUrl = if (_statement.isNull(_cursorIndexOfOrgUrl)) null else _statement.getText(_cursorIndexOfOrgUrl),
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            2 -> {
                // Substring search on fileName, with arg wrapped in % wildcards by SQL
                // concatenation. For example, arg "mp4" matches "clip.mp4" and "mp4_intro", and
                // SQLite's LIKE ignores ASCII case by default, so "MP4" matches too. Any % or _
                // inside arg acts as a wildcard. An empty arg gives the pattern %% and matches
                // every non-null fileName, while a null arg turns the whole pattern NULL and
                // matches nothing.
                val _statement = (param as SQLiteConnection).prepare("SELECT * FROM download_data WHERE fileName LIKE '%' || ? || '%'")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfTaskId = getColumnIndexOrThrow(_statement, "taskId")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
                    val _cursorIndexOfFileName = getColumnIndexOrThrow(_statement, "fileName")
                    val _cursorIndexOfFilePath = getColumnIndexOrThrow(_statement, "filePath")
                    val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(_statement, "downloadSize")
                    val _cursorIndexOfTotalSize = getColumnIndexOrThrow(_statement, "totalSize")
                    val _cursorIndexOfProgress = getColumnIndexOrThrow(_statement, "progress")
                    val _cursorIndexOfFileType = getColumnIndexOrThrow(_statement, "fileType")
                    val _cursorIndexOfState = getColumnIndexOrThrow(_statement, "state")
                    val _cursorIndexOfSpeed = getColumnIndexOrThrow(_statement, "speed")
                    val _cursorIndexOfAverageSpeed = getColumnIndexOrThrow(_statement, "averageSpeed")
                    val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_statement, "createTime")
                    val _cursorIndexOfOrgUrl = getColumnIndexOrThrow(_statement, "orgUrl")
                    // Same row mapping as case 1. The list is empty when no fileName contains arg.
                    val _result = ArrayList<DownloadData>()
                    while (_statement.step()) {
                        val _item: DownloadData
                        _item = DownloadData(
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                                .toInt(),
                            taskId = _statement.getLong(_cursorIndexOfTaskId).toInt(),
                            url = _statement.getText(_cursorIndexOfUrl),
                            fileName = _statement.getText(_cursorIndexOfFileName),
                            filePath = _statement.getText(_cursorIndexOfFilePath),
                            downloadSize = _statement.getLong(_cursorIndexOfDownloadSize),
                            contentLength = _statement.getLong(_cursorIndexOfTotalSize),
                            progress = _statement.getLong(_cursorIndexOfProgress).toInt(),
                            fileType = _statement.getText(_cursorIndexOfFileType),
                            stateType = _statement.getLong(_cursorIndexOfState).toInt(),
                            speed = _statement.getText(_cursorIndexOfSpeed),
                            averageSpeed = _statement.getText(_cursorIndexOfAverageSpeed),
                            createTime = _statement.getLong(_cursorIndexOfCreateTime),
                            orgUrl = if (_statement.isNull(_cursorIndexOfOrgUrl)) null else _statement.getText(_cursorIndexOfOrgUrl),
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            3 -> {
                // Looks up download_data by url and maps only the first matching row, returning
                // null when none match. With no ORDER BY, the SQL does not fix which duplicate is
                // returned.
                val _statement = (param as SQLiteConnection).prepare("select * from download_data where url = (?)")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfTaskId = getColumnIndexOrThrow(_statement, "taskId")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(_statement, "url")
                    val _cursorIndexOfFileName = getColumnIndexOrThrow(_statement, "fileName")
                    val _cursorIndexOfFilePath = getColumnIndexOrThrow(_statement, "filePath")
                    val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(_statement, "downloadSize")
                    val _cursorIndexOfTotalSize = getColumnIndexOrThrow(_statement, "totalSize")
                    val _cursorIndexOfProgress = getColumnIndexOrThrow(_statement, "progress")
                    val _cursorIndexOfFileType = getColumnIndexOrThrow(_statement, "fileType")
                    val _cursorIndexOfState = getColumnIndexOrThrow(_statement, "state")
                    val _cursorIndexOfSpeed = getColumnIndexOrThrow(_statement, "speed")
                    val _cursorIndexOfAverageSpeed = getColumnIndexOrThrow(_statement, "averageSpeed")
                    val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_statement, "createTime")
                    val _cursorIndexOfOrgUrl = getColumnIndexOrThrow(_statement, "orgUrl")
                    // Only one step is taken, so any rows after the first are never read.
                    val _result: DownloadData?
                    if (_statement.step()) {
                        _result = DownloadData(
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                                .toInt(),
                            taskId = _statement.getLong(_cursorIndexOfTaskId).toInt(),
                            url = _statement.getText(_cursorIndexOfUrl),
                            fileName = _statement.getText(_cursorIndexOfFileName),
                            filePath = _statement.getText(_cursorIndexOfFilePath),
                            downloadSize = _statement.getLong(_cursorIndexOfDownloadSize),
                            contentLength = _statement.getLong(_cursorIndexOfTotalSize),
                            progress = _statement.getLong(_cursorIndexOfProgress).toInt(),
                            fileType = _statement.getText(_cursorIndexOfFileType),
                            stateType = _statement.getLong(_cursorIndexOfState).toInt(),
                            speed = _statement.getText(_cursorIndexOfSpeed),
                            averageSpeed = _statement.getText(_cursorIndexOfAverageSpeed),
                            createTime = _statement.getLong(_cursorIndexOfCreateTime),
                            orgUrl = if (_statement.isNull(_cursorIndexOfOrgUrl)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfOrgUrl)
                            },
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Returns the most recently updated dramaplaying row for the language in arg, or null
            // when that language has no row. Sorting by updateTime in descending order with LIMIT
            // 1 picks, for example, a row with updateTime 500 over one with 300.
            4 -> {
                val _statement =
                    (param as SQLiteConnection).prepare("select * from dramaplaying where language = ? order by updateTime desc limit 1")
                try {
                    // arg is forced non-null here instead of binding NULL. A null arg throws
                    // NullPointerException inside the try, so the statement is still closed before
                    // the exception leaves invoke.
                    _statement.bindText(1, arg!!)
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfDramaId = getColumnIndexOrThrow(_statement, "dramaId")
                    val _cursorIndexOfPlaying = getColumnIndexOrThrow(_statement, "playing")
                    val _cursorIndexOfUpdateTime = getColumnIndexOrThrow(_statement, "updatetime")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_statement, "type")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_statement, "category")
                    val _cursorIndexOfCollect = getColumnIndexOrThrow(_statement, "collect")
                    val _cursorIndexOfTotalEp = getColumnIndexOrThrow(_statement, "totalEp")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_statement, "title")
                    val _cursorIndexOfCover = getColumnIndexOrThrow(_statement, "cover")
                    val _cursorIndexOfLanguage = getColumnIndexOrThrow(_statement, "language")
                    val _cursorIndexOfUpdated = getColumnIndexOrThrow(_statement, "updated")
                    val _result: DramaPlaying?
                    if (_statement.step()) {
                        // id maps NULL to null and stays a Long. dramaId, playing, updateTime,
                        // type, collect, totalEp and updated are read without null checks, and all
                        // of them except dramaId and updateTime are narrowed to Int.
                        _result = DramaPlaying().apply {
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                            dramaId = _statement.getLong(_cursorIndexOfDramaId)
                            playing = _statement.getLong(_cursorIndexOfPlaying).toInt()
                            updateTime = _statement.getLong(_cursorIndexOfUpdateTime)
                            type = _statement.getLong(_cursorIndexOfType).toInt()
                            category = if (_statement.isNull(_cursorIndexOfCategory)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCategory)
                            }
                            collect = _statement.getLong(_cursorIndexOfCollect).toInt()
                            totalEp = _statement.getLong(_cursorIndexOfTotalEp).toInt()
                            title = if (_statement.isNull(_cursorIndexOfTitle)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfTitle)
                            }
                            cover = if (_statement.isNull(_cursorIndexOfCover)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCover)
                            }
                            language = if (_statement.isNull(_cursorIndexOfLanguage)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfLanguage)
                            }
                            updated = _statement.getLong(_cursorIndexOfUpdated).toInt()
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Fetches the during_data entry for the file path in arg and returns a DuringData, or
            // null when the path has no row.
            5 -> {
                val _statement = (param as SQLiteConnection).prepare("SELECT * FROM during_data where filePath = ?")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfFilePath = getColumnIndexOrThrow(_statement, "filePath")
                    val _cursorIndexOfDuration = getColumnIndexOrThrow(_statement, "duration")
                    val _result: DuringData?
                    if (_statement.step()) {
                        // id and filePath map NULL to null, while duration is read without a null
                        // check.
                        val _tmpId = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                        val _tmpFilePath = if (_statement.isNull(_cursorIndexOfFilePath)) {
                            null
                        } else {
                            _statement.getText(_cursorIndexOfFilePath)
                        }
                        val _tmpDuration = _statement.getLong(_cursorIndexOfDuration)
                        // DuringData takes duration first, then id, then filePath, which differs
                        // from the order the columns were read in.
                        _result = DuringData(_tmpDuration, _tmpId, _tmpFilePath)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Finds the FileData row whose data column equals arg and builds an AudioEntry from
            // it, or returns null. This is the branch the FileDatabase constructor selects.
            6 -> {
                val _statement = (param as SQLiteConnection).prepare("select * from FileData where data = ?")
                try {
                    // As in case 4, arg is forced non-null, so a null arg throws
                    // NullPointerException, and the finally block still closes the statement.
                    _statement.bindText(1, arg!!)
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfMediaId = getColumnIndexOrThrow(_statement, "mediaId")
                    val _cursorIndexOfDisplayName = getColumnIndexOrThrow(_statement, "displayName")
                    val _cursorIndexOfDateModifiedInSeconds = getColumnIndexOrThrow(_statement, "dateModifiedInSeconds")
                    val _cursorIndexOfData = getColumnIndexOrThrow(_statement, "data")
                    val _cursorIndexOfSize = getColumnIndexOrThrow(_statement, "size")
                    val _cursorIndexOfExt = getColumnIndexOrThrow(_statement, "ext")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_statement, "category")
                    val _result: AudioEntry?
                    if (_statement.step()) {
                        // id, dateModifiedInSeconds and size are read directly as Long with no
                        // NULL mapping. mediaId, displayName, data and ext map NULL to null.
                        _result = AudioEntry().apply {
                            id = _statement.getLong(_cursorIndexOfId)
                            mediaId = if (_statement.isNull(_cursorIndexOfMediaId)) {
                                null
                            } else {
                                _statement.getLong(_cursorIndexOfMediaId)
                            }
                            displayName = if (_statement.isNull(_cursorIndexOfDisplayName)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfDisplayName)
                            }
                            dateModifiedInSeconds = _statement.getLong(_cursorIndexOfDateModifiedInSeconds)
                            data = if (_statement.isNull(_cursorIndexOfData)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfData)
                            }
                            size = _statement.getLong(_cursorIndexOfSize)
                            ext = if (_statement.isNull(_cursorIndexOfExt)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfExt)
                            }
                            // The category text is not stored as read: FileDatabase.categoryOf
                            // converts it first. It is passed without an isNull check, unlike the
                            // text columns above it.
                            this.category = FileDatabase.categoryOf(
                                _statement.getText(_cursorIndexOfCategory),
                            )
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Deletes every FileData row whose data equals arg. A null arg deletes nothing,
            // because NULL never compares equal.
            7 -> {
                val _statement = (param as SQLiteConnection).prepare("DELETE from FileData where data = ?")
                try {
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(1)
                    } else {
                        _statement.bindText(1, _tmp)
                    }
                    // A DELETE produces no result rows, so a single step runs it to completion.
                    // Its return value is ignored, and the number of deleted rows is not reported.
                    _statement.step()
                } finally {
                    _statement.close()
                }
                // Reached after the finally block has closed the statement. Callers receive null
                // from this branch whether or not any rows were deleted.
                return null
            }
            // Lists AggregationGarbageModel rows of type 1 whose pkgNameOrType equals arg. The
            // type literal is bound to placeholder 1, so arg goes to placeholder 2.
            8 -> {
                val _statement =
                    (param as SQLiteConnection).prepare("select * from AggregationGarbageModel where type = ? and pkgNameOrType = ?")
                try {
                    _statement.bindLong(1, 1L)
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(2)
                    } else {
                        _statement.bindText(2, _tmp)
                    }
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfCacheType = getColumnIndexOrThrow(_statement, "cacheType")
                    val _cursorIndexOfCacheTypeName = getColumnIndexOrThrow(_statement, "cacheTypeName")
                    val _cursorIndexOfPath = getColumnIndexOrThrow(_statement, "path")
                    val _cursorIndexOfPkgNameOrType = getColumnIndexOrThrow(_statement, "pkgNameOrType")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_statement, "type")
                    // Returns an empty list, not null, when nothing matches, including when arg is
                    // null.
                    val _result = ArrayList<AggregationGarbage>()
                    while (_statement.step()) {
                        val _item: AggregationGarbage
                        _item = AggregationGarbage().apply {
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                            cacheType = if (_statement.isNull(_cursorIndexOfCacheType)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCacheType)
                            }
                            cacheTypeName = if (_statement.isNull(_cursorIndexOfCacheTypeName)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCacheTypeName)
                            }
                            path = if (_statement.isNull(_cursorIndexOfPath)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfPath)
                            }
                            pkgNameOrType = if (_statement.isNull(_cursorIndexOfPkgNameOrType)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfPkgNameOrType)
                            }
                            this.type = _statement.getLong(_cursorIndexOfType).toInt()
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Same shape as case 8, but it filters on type 2 and matches arg against cacheType
            // instead of pkgNameOrType. Placeholder 1 again holds the type literal and placeholder
            // 2 holds arg.
            9 -> {
                val _statement =
                    (param as SQLiteConnection).prepare("select * from AggregationGarbageModel where type = ? and cacheType = ?")
                try {
                    _statement.bindLong(1, 2L)
                    val _tmp = arg
                    if (_tmp == null) {
                        _statement.bindNull(2)
                    } else {
                        _statement.bindText(2, _tmp)
                    }
                    val _cursorIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _cursorIndexOfCacheType = getColumnIndexOrThrow(_statement, "cacheType")
                    val _cursorIndexOfCacheTypeName = getColumnIndexOrThrow(_statement, "cacheTypeName")
                    val _cursorIndexOfPath = getColumnIndexOrThrow(_statement, "path")
                    val _cursorIndexOfPkgNameOrType = getColumnIndexOrThrow(_statement, "pkgNameOrType")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_statement, "type")
                    val _result = ArrayList<AggregationGarbage>()
                    while (_statement.step()) {
                        val _item: AggregationGarbage
                        _item = AggregationGarbage().apply {
                            id = if (_statement.isNull(_cursorIndexOfId)) null else _statement.getLong(_cursorIndexOfId)
                            cacheType = if (_statement.isNull(_cursorIndexOfCacheType)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCacheType)
                            }
                            cacheTypeName = if (_statement.isNull(_cursorIndexOfCacheTypeName)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfCacheTypeName)
                            }
                            path = if (_statement.isNull(_cursorIndexOfPath)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfPath)
                            }
                            pkgNameOrType = if (_statement.isNull(_cursorIndexOfPkgNameOrType)) {
                                null
                            } else {
                                _statement.getText(_cursorIndexOfPkgNameOrType)
                            }
                            type = _statement.getLong(_cursorIndexOfType).toInt()
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Cases 10–13 delegate to the helpers above with the same SQLiteConnection param and the
            // same stored arg.
            10 -> return queryHeaderHistory(param)
            11 -> return queryM3u8DownloadData(param)
            12 -> return queryQuickIcon(param)
            13 -> return queryLastVisitTime(param)
            // Does not touch the database: param must be a BookmarkEntity, and any other type
            // throws ClassCastException. The branch returns whatever BookmarkVM.processBookmark
            // gives for arg and that entity.
            14 -> return BookmarkVM.processBookmark(arg, param as BookmarkEntity)
            // Likewise passes arg and param, cast to String, to DramaSearchVM.processSearchText
            // and returns its result as is.
            15 -> return DramaSearchVM.processSearchText(arg, param as String)
            else -> {
                // Default branch for every other queryType, including negative values. It combines
                // the String passed to invoke with arg. A non-String or null param throws at this
                // cast.
                var text = param as String
                val query = arg
                // Blank text (empty or whitespace only) is replaced by arg when arg is longer. For
                // example, text "  " with arg "abc" returns "abc", while text "   " with arg "ab"
                // stays "   ". On this path a null arg throws at !!.
                if (text.isBlank()) {
                    if (text.length < query!!.length) {
                        text = query
                    }
                } else {
                    // Non-blank text is passed to StringUtils.join with arg first and text second,
                    // and that result is returned. A null arg is handed through here without a
                    // check.
                    text = StringUtils.join(query, text)
                }
                return text
            }
        }
    }
}
