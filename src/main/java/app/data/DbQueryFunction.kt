/*
 * Maps an integer case number to one of many unrelated actions behind a single Function1 entry
 * point, chosen once at construction and dispatched on every invoke. Cases 0 through 14 take an
 * open SqlDatabase, prepare one fixed SQL statement and step through its rows. They turn the rows
 * into entity lists, a count or a single Int, and close the statement in a finally block whether
 * the read succeeds or throws. Later cases take a String, a DownloadTaskInfo, a DownloadData or a
 * View, and each one casts its input first, so a wrong argument type throws ClassCastException
 * before any work happens. The return type is Any? because results range over lists, numbers,
 * Boolean, String?, Unit and null.
 */
package app.data

import android.view.View
import androidx.room.util.getColumnIndexOrThrow
import app.coroutines.CoroutineLauncher
import app.notification.NotiPostCoroutine
import app.provider.LazyProvider
import app.settings.TabManager
import app.sqlite.SqlDatabase
import app.sqlite.SqlStatement
import app.util2.AdLoader
import java.io.File

/**
 * caseId is fixed for the object's lifetime; each invoke runs only the branch it names, and any
 * value outside 0 to 27 falls to the else branch.
 */
class DbQueryFunction(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Every branch ends in its own return, and none falls through, so the value handed back is
     * whatever the matching branch returns.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // The cast sets this branch's precondition: input must be a SqlDatabase, otherwise
                // ClassCastException is thrown before any statement is prepared.
                val _connection =
                    input as SqlDatabase
                // Newest downloads come first because rows are sorted on createTime descending;
                // rows with equal createTime have no defined order among themselves.
                val _sql: String ="select * from download_data order by createTime desc"
                // The statement is prepared outside the try, so a failing prepare leaves nothing
                // to close; once it exists, the finally below closes it on every path.
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    // Columns are looked up by name once, before the loop, so select * may list
                    // them in any order; a missing column makes getColumnIndexOrThrow throw, and
                    // the finally still closes the statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                    val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfOrgUrl: Int = getColumnIndexOrThrow(_stmt, "orgUrl")
                    // Stays empty when the table has no rows, so callers get an empty list rather
                    // than null.
                    val _result: MutableList<DownloadData> = ArrayList<DownloadData>()
                    // Each step() moves to the next row and returns false after the last one,
                    // which ends the loop.
                    while (_stmt.step()) {
                        val _item: DownloadData
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            // Integers come back as Long and are narrowed with toInt(), which
                            // keeps only the low 32 bits; a stored 4294967297 would read as 1.
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpTaskId: Int
                        // taskId, progress and state are read without a null check because the
                        // matching DownloadData arguments are non-null Int.
                        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        }
                        val _tmpFilePath: String?
                        if (_stmt.isNull(_columnIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        }
                        val _tmpDownloadSize: Long
                        // Sizes and createTime stay Long, with no narrowing.
                        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                        val _tmpTotalSize: Long
                        _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpFileType: String?
                        if (_stmt.isNull(_columnIndexOfFileType)) {
                            _tmpFileType = null
                        } else {
                            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                        }
                        val _tmpState: Int
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                        val _tmpSpeed: String?
                        if (_stmt.isNull(_columnIndexOfSpeed)) {
                            _tmpSpeed = null
                        } else {
                            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed)
                        }
                        val _tmpAverageSpeed: String?
                        if (_stmt.isNull(_columnIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null
                        } else {
                            _tmpAverageSpeed = _stmt.getText(_columnIndexOfAverageSpeed)
                        }
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpOrgUrl: String?
                        if (_stmt.isNull(_columnIndexOfOrgUrl)) {
                            _tmpOrgUrl = null
                        } else {
                            _tmpOrgUrl = _stmt.getText(_columnIndexOfOrgUrl)
                        }
                        // The constructor arguments are positional, so this order must match
                        // DownloadData's parameter list; swapping two adjacent String columns
                        // would still compile but fill the wrong fields.
                        _item =
                            DownloadData(
                                _tmpId,
                                _tmpTaskId,
                                _tmpUrl,
                                _tmpFileName,
                                _tmpFilePath,
                                _tmpDownloadSize,
                                _tmpTotalSize,
                                _tmpProgress,
                                _tmpFileType,
                                _tmpState,
                                _tmpSpeed,
                                _tmpAverageSpeed,
                                _tmpCreateTime,
                                _tmpOrgUrl,
                            )
                        _result.add(_item)
                    }
                    // The return inside the try still runs the finally, so the statement is closed
                    // before the list reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                // This branch also requires a SqlDatabase input.
                val _connection =
                    input as SqlDatabase
                // Every row whose state is 2 or 0 is rewritten to 3 in one statement; rows with
                // any other state, including NULL, are left as they are.
                val _sql: String ="update download_data set state = 3 where state = 2 or state = 0"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    // A single step() runs the update; its Boolean result is not used because an
                    // update yields no rows.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns null rather than a count; the number of changed rows is not reported.
                return null
            }

            2 -> {
                val _connection =
                    input as SqlDatabase
                // Runs the same query and mapping as case 0, so both branches return equal lists
                // for the same table contents, and a schema change must be applied to both.
                val _sql: String ="select * from download_data order by createTime desc"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                    val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfOrgUrl: Int = getColumnIndexOrThrow(_stmt, "orgUrl")
                    val _result: MutableList<DownloadData> = ArrayList<DownloadData>()
                    while (_stmt.step()) {
                        val _item: DownloadData
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpTaskId: Int
                        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        }
                        val _tmpFilePath: String?
                        if (_stmt.isNull(_columnIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        }
                        val _tmpDownloadSize: Long
                        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                        val _tmpTotalSize: Long
                        _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpFileType: String?
                        if (_stmt.isNull(_columnIndexOfFileType)) {
                            _tmpFileType = null
                        } else {
                            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                        }
                        val _tmpState: Int
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                        val _tmpSpeed: String?
                        if (_stmt.isNull(_columnIndexOfSpeed)) {
                            _tmpSpeed = null
                        } else {
                            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed)
                        }
                        val _tmpAverageSpeed: String?
                        if (_stmt.isNull(_columnIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null
                        } else {
                            _tmpAverageSpeed = _stmt.getText(_columnIndexOfAverageSpeed)
                        }
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpOrgUrl: String?
                        if (_stmt.isNull(_columnIndexOfOrgUrl)) {
                            _tmpOrgUrl = null
                        } else {
                            _tmpOrgUrl = _stmt.getText(_columnIndexOfOrgUrl)
                        }
                        _item =
                            DownloadData(
                                _tmpId,
                                _tmpTaskId,
                                _tmpUrl,
                                _tmpFileName,
                                _tmpFilePath,
                                _tmpDownloadSize,
                                _tmpTotalSize,
                                _tmpProgress,
                                _tmpFileType,
                                _tmpState,
                                _tmpSpeed,
                                _tmpAverageSpeed,
                                _tmpCreateTime,
                                _tmpOrgUrl,
                            )
                        _result.add(_item)
                    }
                    // As in case 0, the finally closes the statement after the list is built.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            3 -> {
                val _connection =
                    input as SqlDatabase
                // IS NOT is SQLite's null-aware inequality, so rows with a NULL state are included
                // and only rows whose state is exactly 4 are skipped.
                val _sql: String ="select min(`taskId`) from download_data where state is not 4"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    // An aggregate without GROUP BY yields one row even when no row matches, so
                    // the else branch is reached only if step() reports no row at all.
                    if (_stmt.step()) {
                        val _tmp: Int
                        // Column 0 is the min() result, narrowed to Int the same way as the row
                        // ids above.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        // Zero is the fallback when no row is returned.
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val _connection =
                    input as SqlDatabase
                // Mirror of case 3 using max(); for taskIds 5, 9 and 12 outside state 4, case 3
                // returns 5 and this branch returns 12.
                val _sql: String ="select max(`taskId`) from download_data where state is not 4"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                val _connection =
                    input as SqlDatabase
                // Only rows with collect exactly 1 are returned, newest updatetime first; case 6
                // runs the same mapping without this filter.
                val _sql: String ="select * from dramaplaying where collect = 1 order by updatetime desc"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDramaId: Int = getColumnIndexOrThrow(_stmt, "dramaId")
                    val _columnIndexOfPlaying: Int = getColumnIndexOrThrow(_stmt, "playing")
                    // The table column is spelled updatetime, while the entity property it fills
                    // is updateTime.
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updatetime")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfCollect: Int = getColumnIndexOrThrow(_stmt, "collect")
                    val _columnIndexOfTotalEp: Int = getColumnIndexOrThrow(_stmt, "totalEp")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                    val _result: MutableList<DramaPlaying> = ArrayList<DramaPlaying>()
                    while (_stmt.step()) {
                        val _item: DramaPlaying
                        // DramaPlaying is built empty and filled property by property, so the
                        // order of these assignments does not matter, unlike the positional
                        // constructors in cases 0 and 2.
                        _item = DramaPlaying()
                        val _tmpId: Long?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            // id is a nullable Long and stays Long, not narrowed.
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                        }
                        _item.id = _tmpId
                        val _tmpDramaId: Long
                        _tmpDramaId = _stmt.getLong(_columnIndexOfDramaId)
                        _item.dramaId = _tmpDramaId
                        val _tmpPlaying: Int
                        // playing, type, collect, totalEp and updated are read without null checks
                        // and narrowed to Int.
                        _tmpPlaying = _stmt.getLong(_columnIndexOfPlaying).toInt()
                        _item.playing = _tmpPlaying
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        _item.updateTime = _tmpUpdateTime
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        _item.type = _tmpType
                        val _tmpCategory: String?
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        }
                        _item.category = _tmpCategory
                        val _tmpCollect: Int
                        _tmpCollect = _stmt.getLong(_columnIndexOfCollect).toInt()
                        _item.collect = _tmpCollect
                        val _tmpTotalEp: Int
                        _tmpTotalEp = _stmt.getLong(_columnIndexOfTotalEp).toInt()
                        _item.totalEp = _tmpTotalEp
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        _item.title = _tmpTitle
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        _item.cover = _tmpCover
                        val _tmpLanguage: String?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
                        }
                        _item.language = _tmpLanguage
                        val _tmpUpdated: Int
                        _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated).toInt()
                        _item.updated = _tmpUpdated
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                val _connection =
                    input as SqlDatabase
                // Same mapping as case 5, but over every row, collected or not.
                val _sql: String ="select * from dramaplaying order by updatetime desc"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDramaId: Int = getColumnIndexOrThrow(_stmt, "dramaId")
                    val _columnIndexOfPlaying: Int = getColumnIndexOrThrow(_stmt, "playing")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updatetime")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfCollect: Int = getColumnIndexOrThrow(_stmt, "collect")
                    val _columnIndexOfTotalEp: Int = getColumnIndexOrThrow(_stmt, "totalEp")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                    val _result: MutableList<DramaPlaying> = ArrayList<DramaPlaying>()
                    while (_stmt.step()) {
                        val _item: DramaPlaying
                        _item = DramaPlaying()
                        val _tmpId: Long?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                        }
                        _item.id = _tmpId
                        val _tmpDramaId: Long
                        _tmpDramaId = _stmt.getLong(_columnIndexOfDramaId)
                        _item.dramaId = _tmpDramaId
                        val _tmpPlaying: Int
                        _tmpPlaying = _stmt.getLong(_columnIndexOfPlaying).toInt()
                        _item.playing = _tmpPlaying
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        _item.updateTime = _tmpUpdateTime
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        _item.type = _tmpType
                        val _tmpCategory: String?
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        }
                        _item.category = _tmpCategory
                        val _tmpCollect: Int
                        _tmpCollect = _stmt.getLong(_columnIndexOfCollect).toInt()
                        _item.collect = _tmpCollect
                        val _tmpTotalEp: Int
                        _tmpTotalEp = _stmt.getLong(_columnIndexOfTotalEp).toInt()
                        _item.totalEp = _tmpTotalEp
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        _item.title = _tmpTitle
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        _item.cover = _tmpCover
                        val _tmpLanguage: String?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
                        }
                        _item.language = _tmpLanguage
                        val _tmpUpdated: Int
                        _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated).toInt()
                        _item.updated = _tmpUpdated
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            7 -> {
                val _connection =
                    input as SqlDatabase
                // No WHERE or ORDER BY, so every row is returned in whatever order the database
                // yields.
                val _sql: String ="SELECT * FROM during_data"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _result: MutableList<DuringData> = ArrayList<DuringData>()
                    while (_stmt.step()) {
                        val _item: DuringData
                        val _tmpId: Long?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                        }
                        val _tmpFilePath: String?
                        if (_stmt.isNull(_columnIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        }
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        // Arguments go in the order duration, id, filePath, which differs from the
                        // column lookup order above; it must follow DuringData's constructor.
                        _item = DuringData(_tmpDuration,_tmpId,_tmpFilePath)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            8 -> {
                val _connection =
                    input as SqlDatabase
                // The single placeholder is filled below with the constant 2, so only rows whose
                // type is 2 contribute, and each distinct cacheType appears once.
                val _sql: String ="select distinct cacheType from AggregationGarbageModel where type = ?"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    // Bind positions count from 1, matching the first ? in the query.
                    var _argIndex: Int = 1
                    val _tmp: Long = 2L
                    _stmt.bindLong(_argIndex, _tmp)
                    val _result: MutableList<String?> = ArrayList<String?>()
                    while (_stmt.step()) {
                        val _item: String?
                        if (_stmt.isNull(0)) {
                            _item = null
                        } else {
                            _item = _stmt.getText(0)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            9 -> {
                val _connection =
                    input as SqlDatabase
                // count(0) counts every row because the constant 0 is never NULL; this branch
                // returns the count as Long, whereas case 14 narrows its count to Int.
                val _sql: String ="select count(0) from MultiLanguageConfig"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _result: Long
                    if (_stmt.step()) {
                        // A count always yields a row, so 0L is only a fallback.
                        _result = _stmt.getLong(0)
                    } else {
                        _result = 0L
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            10 -> {
                val _connection =
                    input as SqlDatabase
                // Categories with the highest order_num come first.
                val _sql: String ="select * from news_category ORDER BY order_num DESC"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfCategoryTopId: Int = getColumnIndexOrThrow(_stmt, "category_top_id")
                    val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfOrderNum: Int = getColumnIndexOrThrow(_stmt, "order_num")
                    val _columnIndexOfSelect: Int = getColumnIndexOrThrow(_stmt, "select")
                    val _result: MutableList<NewsCategory> = ArrayList<NewsCategory>()
                    while (_stmt.step()) {
                        val _item: NewsCategory
                        val _tmpCategoryTopId: Long
                        _tmpCategoryTopId = _stmt.getLong(_columnIndexOfCategoryTopId)
                        val _tmpCategoryId: Long
                        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpOrderNum: Int
                        _tmpOrderNum = _stmt.getLong(_columnIndexOfOrderNum).toInt()
                        val _tmpSelect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSelect).toInt()
                        // select is stored as an integer, and any nonzero value, not only 1, maps
                        // to true.
                        _tmpSelect = _tmp != 0
                        // The NewsCategory arguments are positional and must follow its
                        // constructor order.
                        _item =
                            NewsCategory(
                                _tmpCategoryTopId,
                                _tmpCategoryId,
                                _tmpName,
                                _tmpOrderNum,
                                _tmpSelect,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            11 -> {
                val _connection =
                    input as SqlDatabase
                // Reads the whole table without filter or sort.
                val _sql: String ="SELECT * FROM played_data"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfPlayed: Int = getColumnIndexOrThrow(_stmt, "played")
                    val _columnIndexOfLastPlay: Int = getColumnIndexOrThrow(_stmt, "lastPlay")
                    val _result: MutableList<PlayedData> = ArrayList<PlayedData>()
                    while (_stmt.step()) {
                        val _item: PlayedData
                        val _tmpId: Long?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                        }
                        val _tmpFilePath: String?
                        if (_stmt.isNull(_columnIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        }
                        // played and lastPlay are nullable Long, so a row may carry neither value.
                        val _tmpPlayed: Long?
                        if (_stmt.isNull(_columnIndexOfPlayed)) {
                            _tmpPlayed = null
                        } else {
                            _tmpPlayed = _stmt.getLong(_columnIndexOfPlayed)
                        }
                        val _tmpLastPlay: Long?
                        if (_stmt.isNull(_columnIndexOfLastPlay)) {
                            _tmpLastPlay = null
                        } else {
                            _tmpLastPlay = _stmt.getLong(_columnIndexOfLastPlay)
                        }
                        _item =
                            PlayedData(
                                _tmpId,
                                _tmpFilePath,
                                _tmpPlayed,
                                _tmpLastPlay,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            12 -> {
                val _connection =
                    input as SqlDatabase
                // Returns every quick icon, with no filter or order.
                val _sql: String ="select * from quickicon"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _result: MutableList<QuickIcon> = ArrayList<QuickIcon>()
                    while (_stmt.step()) {
                        val _item: QuickIcon
                        _item = QuickIcon()
                        val _tmpId: Int
                        // id and type are non-null Int columns, read without isNull checks.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        _item.type = _tmpType
                        val _tmpIconUrl: String?
                        if (_stmt.isNull(_columnIndexOfIconUrl)) {
                            _tmpIconUrl = null
                        } else {
                            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                        }
                        // iconUrl is set through setIconUrl rather than by property assignment,
                        // and a null value is passed through as is.
                        _item.setIconUrl(_tmpIconUrl)
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        // url is required: a NULL url makes !! throw NullPointerException, which
                        // ends the whole read after the finally closes the statement.
                        _item.url = _tmpUrl!!
                        val _tmpSize: Int
                        _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
                        _item.size = _tmpSize
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            13 -> {
                val _connection =
                    input as SqlDatabase
                // Picks at most 50 rows with status 0, oldest createTime first because ORDER BY
                // defaults to ascending; with 120 pending rows one call returns the 50 oldest.
                val _sql: String ="select * from reportdata where status = 0 order by createTime limit 50"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _result: MutableList<ReportData> = ArrayList<ReportData>()
                    while (_stmt.step()) {
                        val _item: ReportData
                        // ReportData is created with no arguments and then filled by property
                        // assignment.
                        _item = ReportData()
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpEvent: String?
                        if (_stmt.isNull(_columnIndexOfEvent)) {
                            _tmpEvent = null
                        } else {
                            _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                        }
                        _item.event = _tmpEvent
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        _item.status = _tmpStatus
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        _item.createTime = _tmpCreateTime
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            14 -> {
                val _connection =
                    input as SqlDatabase
                // Counts the same status-0 rows that case 13 reads 50 at a time, but with no
                // limit; 120 pending rows give 120 here.
                val _sql: String ="select count(*) from reportdata where status = 0"
                val _stmt: SqlStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        // The count is narrowed to Int, so only its low 32 bits are kept.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            15 -> {
                val downloadUrl =  input as String
                return Unit
            }
            16 -> {
                val downloadUrl =  input as String
                return Unit
            }
            17 -> {
                val downloadUrl =  input as String
                return Unit
            }
            18 -> {
                val downloadUrl =  input as String
                return Unit
            }
            19 -> {
                val downloadUrl =  input as String
                return Unit
            }
            20 -> {
                val languageCode =  input as String
                return Unit
            }
            21 -> {
                val task = input as DownloadTaskInfo
                // A null path gives a null File, so file?.exists() is null and the comparison with
                // true is false.
                val file = task.getFilePath()?.let { File(it) }
                // True only when the path is set, the file exists and the size is nonzero; because
                // && short-circuits, getSize() is called only after the existence test passes, and
                // a negative size still counts as nonzero.
                return file?.exists() == true && task.getSize() != 0L
            }

            22 -> {
                val task = input as DownloadTaskInfo
                // Returns the task's path as given, which may be null.
                return task.getFilePath()
            }

            23 -> {
                // Ignores input and returns whatever LazyProvider.supplier produces on this call.
                return LazyProvider.supplier.invoke()
            }

            24 -> {
                // True only for a null input; any other value, of any type, gives false.
                return input == null
            }

            25 -> {
                val m = input as DownloadData
                return Unit
            }

            26 -> {
                // The view is only cast; the work is handed to CoroutineLauncher.launch, and its
                // return value is not used.
                val view1 = input as View
                CoroutineLauncher.launch(AdLoader, null, null, NotiPostCoroutine(2, null), 3)
                return Unit
            }

            27 -> {
                val it = input as View
                // Both the tab and its webView may be absent, and either being null skips
                // navigation.
                val webView = TabManager.browserTab?.webView
                // canGoForward is checked first, so goForward is called only when a forward
                // history entry exists.
                if (webView != null && webView.canGoForward()) {
                    webView.goForward()
                }
                return Unit
            }

            else -> {
                // Reached by every caseId outside 0 to 27, negative ones included; the cast still
                // requires a View.
                val it =  input as View

                /**
                 * 刷新
                 */
                TabManager.browserTab?.webView?.reload()
                return Unit
            }
        }
    }
}
