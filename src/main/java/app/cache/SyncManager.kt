/*
 * Two-way sync of bookmarks, shortcuts, search history and browsing history between the local
 * database and a remote API, for the current user id. Each sync function reads its own last-sync
 * time from MmkvStore. It then pulls newer server records into the database, pushes local records
 * changed since that time, and stores the current time as the new start point once the push
 * finishes. Bookmarks and browsing history pull and push page by page through recursive calls,
 * while shortcuts and search history use one request each way. The shared syncJob field acts as
 * the stop signal: every catch block calls cancelSync, which clears it, and each step checks it
 * before going on.
 */
package app.cache

import kotlinx.coroutines.Job
import Hb.BookmarkConverter
import L2.BookmarkStatus
import L4.HistoryConverter
import kotlinx.coroutines.sync.Mutex
import androidx.room.util.performBlocking
import androidx.lifecycle.MutableLiveData
import app.api.model.ApiClient
import app.api.model.BookmarkDispatchRequest
import app.api.model.BookmarkItem
import app.api.model.BrowsingHistoryDispatchRequest
import app.api.model.BrowsingHistoryItem
import app.api.model.PagedTimeRequest
import app.api.model.SearchHistoryDispatchRequest
import app.api.model.SearchHistoryItem
import app.api.model.ShortcutDispatchRequest
import app.api.model.ShortcutItem
import app.data.BookmarkDao2
import app.data.BookmarkEntity
import app.data.DatabaseQuery
import app.data.FileDataEntity
import app.data.IconUpdateAction
import app.data.NaviData
import app.data.PageRecord
import app.data.PagedQuery
import app.data.WebHistoryDaoImpl
import app.util2.AdLoader
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.db.BrowserDB
import startup.AppInitializer
import java.util.UUID
import kotlinx.coroutines.launch

object SyncManager {

    val syncLock = Mutex()
    /**
     * Set to true by startSync and to false by cancelSync, both through postValue, so observers
     * see the change later on the main thread rather than at once.
     */
    val isSyncing = MutableLiveData(false)
    /**
     * Starts as null, and cancelSync posts false to it.
     */
    val syncError = MutableLiveData<Boolean?>(null)
    /**
     * Holds the Job from startSync. Every sync step treats a null or cancelled job as a stop, and
     * cancelSync sets this field to null after any thrown error.
     */
    var syncJob: Job? = null

    /**
     * Runs pull, local write, then push for bookmarks, with one start time read at the beginning
     * and passed to every page of both directions.
     */
    suspend fun syncBookmarks() {
        // Defaults to 0 when no sync has finished yet, so the first run asks for every record
        // newer than time 0.
        val lastSync = MmkvStore.getLong("KEY_BOOKMARK_START_TIME",0)
        val bookmarks = ArrayList<BookmarkEntity>()
        var pageNo = 1

        //1.从云端拉取所有的比lastSync更新的数据（GET）
        fetchBookmarks(lastSync, pageNo, bookmarks)
        // Also reached after a failed pull: cancelSync has nulled syncJob, so this return skips
        // writing a partly filled list and skips the push.
        if(syncJob == null || syncJob!!.isCancelled) return

        //2.将云端数据写入本地数据库
        BrowserDB.databaseProvider.getDatabase().getBookmarkDao().insertAll(bookmarks)

        //3.上云起始页
        pageNo = 0
        // 4.上传本地所有比lastSync更新的数据（POST PUT）
        uploadBookmarks(lastSync, pageNo)
    }


     /**
      * Fetches one page and appends into the shared bookmarks list, then recurses with pageNo + 1
      * while the server's total is greater than the current page number. For example, with total 3
      * and a start at page 1, it requests pages 1, 2 and 3, then stops because 3 > 3 fails. A null
      * body, non-zero code or null data ends the recursion without cancelling, so the caller still
      * writes what was gathered.
      */
     suspend fun fetchBookmarks(lastSync: Long, pageNo: Int, bookmarks: ArrayList<BookmarkEntity>) {

        try {
            val request = PagedTimeRequest(startTime = lastSync, pageNo = pageNo)

            val response = ApiClient.getService().getBookmarks(request).execute().body()

            if (response != null && response.code == 0 && response.data != null) {
                // 处理云端数据...
                val view_item = response.data

                for(item in view_item?.items ?: emptyList())
                {
                    //顺便清除脏数据
                    if(item.deleteStatus != 0)continue

                    bookmarks.add(BookmarkConverter.toBookmarkEntity(item, lastSync))
                }

                val total = view_item?.total ?: 0

                //继续递归
                if(total > pageNo) {
                    if(syncJob == null || syncJob!!.isCancelled) return
                    fetchBookmarks(lastSync, pageNo + 1, bookmarks)
                }
            }
        } catch(e: Throwable) {
            // Any throw, including a network failure inside execute(), cancels the whole sync, and
            // the caller's syncJob check then returns.
            cancelSync()
        }
    }

     /**
      * Reads one page of local bookmarks changed since lastSync and posts them, then recurses to
      * the next page after each post the server accepts. Only an empty page stores the current
      * time under KEY_BOOKMARK_START_TIME. A null body, a non-zero code or a throw returns without
      * storing it, so the next run pushes again from the same lastSync.
      */
     suspend fun uploadBookmarks(lastSync: Long, pageNo: Int) {

        val bookmarkDao = BrowserDB.databaseProvider.getDatabase().getBookmarkDao() as BookmarkDao2
        val curbookmarks = performBlocking(bookmarkDao.db, true, false, PagedQuery(bookmarkDao, AppInitializer.getUserId(), lastSync, 50,  pageNo , 0)
        ) as List<BookmarkEntity>

        if(curbookmarks.size > 0)
        {
            val view_item = BookmarkDispatchRequest()

            view_item.startTime = lastSync

            val items = ArrayList<BookmarkItem>()

            val newbookmarks = ArrayList<BookmarkEntity>()

            for(bookmark in curbookmarks)
            {
                items.add(
                    BookmarkItem().apply {
                        createTime = bookmark.createTime
                        // A stored updateTime of -1 is sent as lastSync; with lastSync 1000, for
                        // example, the item goes out with updateTime 1000.
                        updateTime = if(bookmark.updateTime == -1L) lastSync else bookmark.updateTime
                        uuid = bookmark.uuid
                        type = bookmark.type.ordinal
                        deleteStatus = bookmark.deleteStatus.ordinal
                        url = bookmark.url
                        name = bookmark.name
                        parentId = bookmark.parentId
                        markAdded()
                    }
                )

                // The entity is changed in memory here but reaches the database only through
                // insertAll after a code 0 answer, so a rejected post leaves the -1 stored.
                if(bookmark.updateTime == -1L)
                {
                    bookmark.updateTime = lastSync
                }

                newbookmarks.add(bookmark)
            }

            view_item.items = items

            try {
                val response = ApiClient.getService().postBookmarks(view_item).execute().body()

                // A null body ends the push without cancelling and without storing a new start
                // time.
                if(response == null)return

                if(response.code == 0)
                {
                    //第一步：缓存本轮同步内容到本地数据库
                    BrowserDB.databaseProvider.getDatabase().getBookmarkDao().insertAll(newbookmarks)

                    // Checked after the local write, so an accepted page is kept even when the
                    // sync has been stopped.
                    if(syncJob == null || syncJob!!.isCancelled) return

                    //第二步：继续下一轮的同步（POST）
                    uploadBookmarks(lastSync, pageNo  + 1)
                }
            } catch(e: Throwable) {
                cancelSync()
            }
        }
        else
        {
            //云端同步完成
            MmkvStore.put(key =  "KEY_BOOKMARK_START_TIME", value = System.currentTimeMillis())
        }
    }

    //同步快捷方式
    suspend fun syncNavigations() {
        // Defaults to 0, so the first run pulls and pushes from time 0.
        val lastSync = MmkvStore.getLong("KEY_NAVIGATION_START_TIME",0)
        val navigations = ArrayList<NaviData>()

        // ===== 1. PULL 云端数据 =====
        try {
            // Only page 1 is requested; unlike bookmarks, no further pages are fetched, whatever
            // total the server reports.
            val getreq =
                ApiClient.getService().getShortcuts(PagedTimeRequest(startTime = lastSync, pageNo = 1))
            val response = getreq.execute().body()

            if (response != null && response.code == 0 && response.data != null) {
                val view_item = response.data
                for (item in view_item?.items ?: emptyList()) {
                    navigations.add(BookmarkStatus.toNaviData(item))
                }
            }
        } catch(e: Throwable) {
            cancelSync()
        }

        // A thrown pull has nulled syncJob through cancelSync, so this return skips both the local
        // write and the push.
        if(syncJob == null || syncJob!!.isCancelled) return

        // ===== 2. REPLACE 本地数据 =====
        BrowserDB.databaseProvider.getDatabase().getObserverHandle().insertAll(navigations)


        // ===== 3. PUSH 本地变更 =====
        val navigationDao = BrowserDB.databaseProvider.getDatabase().getObserverHandle()
        // The local shortcuts are read in one query and all of them go out in a single request,
        // with no paging.
        val curNavigations = performBlocking(
            navigationDao.db,
            true,
            false,
            DatabaseQuery(
                AppInitializer.getUserId(),
                3
            )
        ) as List<NaviData>

        if (curNavigations.size > 0) {
            val postreq = ShortcutDispatchRequest()
            postreq.startTime = lastSync
            val items = ArrayList<ShortcutItem>()
            for (item in curNavigations) {
                items.add(
                    ShortcutItem().apply {
                        name = item.name
                        url = item.url
                        iconBgColor = item.iconBgColor
                        uuid = item.uuid
                        parentId = item.parentId
                        type = item.type
                    }
                )
            }
            postreq.items = items

            try {
                val response = ApiClient.getService().postShortcuts(postreq).execute().body()
                // The start time moves forward only on code 0 and only while syncJob is still
                // live. Any other code leaves the old time, so the same changes are sent again on
                // the next run.
                if (response != null && response.code == 0) {
                    if(syncJob == null || syncJob!!.isCancelled) return

                    // 更新云端同步时间为本次同步时间
                    MmkvStore.put(
                        key = "KEY_NAVIGATION_START_TIME",
                        value = System.currentTimeMillis()
                    )
                }
            } catch(e: Throwable) {
                cancelSync()
            }

        } else {
            // Having nothing to push still counts as a finished sync, so the start time moves
            // forward.
            MmkvStore.put(
                key = "KEY_NAVIGATION_START_TIME",
                value = System.currentTimeMillis()
            )
        }

    }


    suspend fun syncSearchHistory() {

        // Defaults to 0 until a search-history sync has finished.
        val lastSync = MmkvStore.getLong("KEY_SEARCHHISTORY_START_TIME",0)
        val searchhistory = ArrayList<FileDataEntity>()


        try {
            // Only page 1 is pulled. Missing data becomes an empty string and a missing time
            // becomes 0, and every row is tagged with the current user id.
            val getreq = ApiClient.getService().getSearchHistory(PagedTimeRequest(startTime = lastSync,  pageNo = 1))

            val response = getreq.execute().body()

            if (response != null && response.code == 0 && response.data != null) {

                // 🔥 1. PULL
                val view_item = response.data

                for(item in view_item?.items ?: emptyList())
                {
                    searchhistory.add(
                        FileDataEntity(
                            data = item.data ?: "",
                            uin = AppInitializer.getUserId(), createTime = item.dateModifiedInSeconds ?: 0L
                        )
                    )
                }
            }
        } catch(e: Throwable) {
            cancelSync()
        }


        // A thrown pull has cleared syncJob, so neither the write nor the push runs.
        if(syncJob == null || syncJob!!.isCancelled) return

        // 2.更新本地数据库
        run {
            val searchHistoryDao = BrowserDB.databaseProvider.getDatabase().getSearchHistoryDao()
            // The pulled rows are written before the read below, so the push query runs against
            // the database with the pull already applied.
            performBlocking(
                searchHistoryDao.db,
                false,
                true,
                IconUpdateAction(21, searchHistoryDao, searchhistory)
            )
        }


        run {
            val searchHistoryDao = BrowserDB.databaseProvider.getDatabase().getSearchHistoryDao()
            val curSearchHistory = performBlocking(
                searchHistoryDao.db,
                true,
                false,
                DatabaseQuery(
                    AppInitializer.getUserId(),
                    9
                )
            ) as List<FileDataEntity>

            if (curSearchHistory.size > 0) {
                val request = SearchHistoryDispatchRequest()
                request.startTime = lastSync
                val items = ArrayList<SearchHistoryItem>()
                for (item in curSearchHistory) {
                    items.add(
                        SearchHistoryItem().apply {
                            data = item.data
                            // The local createTime goes out as dateModifiedInSeconds, the reverse
                            // of the pull mapping above.
                            dateModifiedInSeconds = item.createTime
                        }
                    )
                }
                request.items = items

                try {
                    // ===== 3. PUSH 本地变更 =====
                    val response = ApiClient.getService()
                        .postSearchHistory(request).execute().body()

                    // As with shortcuts, only code 0 with a live syncJob advances
                    // KEY_SEARCHHISTORY_START_TIME.
                    if (response != null && response.code == 0) {
                        if(syncJob == null || syncJob!!.isCancelled) return
                        // 更新云端同步时间为本次同步时间
                        MmkvStore.put(
                            key = "KEY_SEARCHHISTORY_START_TIME",
                            value = System.currentTimeMillis()
                        )
                    }
                } catch(e: Throwable) {
                    cancelSync()
                }
            }
            else {
                MmkvStore.put(
                    key = "KEY_SEARCHHISTORY_START_TIME",
                    value = System.currentTimeMillis()
                )
            }
        }
    }

     /**
      * Follows the same pull, write and push order as syncBookmarks, but pulled records are
      * written through IconUpdateAction on the page visit DAO instead of insertAll.
      */
     suspend fun syncWebHistory() {

        //其实是上次同步时间的开始时间
        val lastSync = MmkvStore.getLong("KEY_WEBHISTROY_START_TIME",0)

        val webhistroy = ArrayList<PageRecord>()
        //这里百分百是1
        var pageNo  = 1

        fetchWebHistory(lastSync, pageNo, webhistroy)

         // A thrown pull nulls syncJob, so this return skips the write and the push.
         if(syncJob == null || syncJob!!.isCancelled) return

        val webHistoryDao = BrowserDB.databaseProvider.getDatabase().getPageVisitDao() as WebHistoryDaoImpl
        performBlocking(webHistoryDao.db, false, true, IconUpdateAction(22, webHistoryDao, webhistroy))

        //百分百这里是0
        pageNo = 0

        uploadWebHistory(lastSync, pageNo)

    }


     /**
      * Uses the same paging rule as fetchBookmarks: it recurses while total is greater than
      * pageNo, appending every record whose deleteStatus is 0 into the shared list.
      */
     suspend fun fetchWebHistory(lastSync: Long, pageNo: Int, webhistroy: ArrayList<PageRecord>) {
        try {
            val request = PagedTimeRequest(startTime = lastSync, pageNo = pageNo)

            val response = ApiClient.getService().getBrowsingHistory(request).execute().body()

            if (response != null && response.code == 0 && response.data != null) {
                // 处理云端数据...
                val view_item = response.data

                for(item in view_item?.items ?: emptyList())
                {
                    //顺便清除脏数据
                    if(item.deleteStatus != 0)continue

                    webhistroy.add(HistoryConverter.toPageRecord(item, lastSync))
                }

                val total = view_item?.total ?: 0
                if(total > pageNo ) {
                    if(syncJob == null || syncJob!!.isCancelled) return
                    fetchWebHistory(lastSync, pageNo + 1, webhistroy)
                }
            }
        } catch(e: Throwable) {
            // A throw on any page cancels the sync, and syncWebHistory then returns at its syncJob
            // check.
            cancelSync()
        }
    }

     /**
      * Pushes local history page by page from pageNo 0, recursing after each accepted post. Only
      * an empty page stores the current time under KEY_WEBHISTROY_START_TIME, so a failed or
      * rejected page makes the next run start again from the same lastSync.
      */
     suspend fun uploadWebHistory(lastSync: Long, pageNo: Int) {

        val webHistoryDao = BrowserDB.databaseProvider.getDatabase().getPageVisitDao() as WebHistoryDaoImpl
        val curWebHistroy = performBlocking(
            webHistoryDao.db,
            true,
            false,
            PagedQuery(
                webHistoryDao,
                AppInitializer.getUserId(),
                lastSync,
                50,
                pageNo,
                1
            )
        ) as List<PageRecord>

        if(curWebHistroy.size > 0)
        {
            val request = BrowsingHistoryDispatchRequest()
            request.startTime = lastSync
            val items = ArrayList<BrowsingHistoryItem>()

            val new_histroies = ArrayList<PageRecord>()

            for(history in curWebHistroy)
            {
                items.add(
                    BrowsingHistoryItem().apply {
                        url = history.url
                        title = history.title
                        type = history.type
                        deleteStatus = history.deleteStatus.ordinal
                        // A record is one page of the user's history, so its id comes from the
                        // address: the same record sent in two runs carries the same id.
                        uuid = UUID.nameUUIDFromBytes(history.url.toByteArray()).toString()
                        createTime = history.createTime
                    }
                )

                // As with bookmarks, a -1 updateTime is replaced only in memory and is saved only
                // after the server accepts the page.
                if(history.updateTime == -1L)
                {
                    history.updateTime = lastSync
                }

                new_histroies.add(history)
            }

            request.items = items

            try {
                val response = ApiClient.getService().postBrowsingHistory(request).execute().body()

                // A null body ends the push without cancelling and without advancing the start
                // time.
                if(response == null)return

                if(response.code == 0)
                {
                    //第一步：缓存本轮同步内容到本地数据库
                    val pageVisitDao = BrowserDB.databaseProvider.getDatabase().getPageVisitDao() as WebHistoryDaoImpl
                    // Accepted records are written back before the next page is requested, and
                    // syncJob is checked only after this write.
                    performBlocking(pageVisitDao.db, false, true, IconUpdateAction(22, pageVisitDao, new_histroies))

                    if(syncJob == null || syncJob!!.isCancelled) return

                    //第二步：继续下一轮的同步（POST）
                    uploadWebHistory(lastSync, pageNo  + 1)
                }
            } catch(e: Throwable) {
                cancelSync()
            }
        }
        else
        {
            //云端同步完成
            MmkvStore.put(key =  "KEY_WEBHISTROY_START_TIME", value = System.currentTimeMillis())
        }

    }

    /**
     * Clears syncJob, so every later check in the sync steps stops the remaining work, then posts
     * false to syncError and isSyncing. Every catch block calls it, so one failure ends all steps
     * that check syncJob afterwards.
     */
    fun cancelSync() {
        syncJob = null
        syncError.postValue(false)
        isSyncing.postValue(false)
    }

    /**
     * Posts true to isSyncing, then launches CacheCleaner(manually, null) as the coroutine block
     * in AdLoader.scope and keeps the returned Job in syncJob, the value every sync step checks
     * before going on.
     */
    fun startSync(manually:Boolean)
    {
        isSyncing.postValue(true)
        syncJob = AdLoader.scope.launch(block = CacheCleaner(manually, null))

    }

}
