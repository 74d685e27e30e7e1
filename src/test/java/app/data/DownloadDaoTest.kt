/*
 * Checks download records and HLS playlist state in a fresh in-memory BrowserDB per test, and the
 * cache key hash. One record is written through downloadDao, then found and deleted through
 * cacheDao and taskDao, so those DAOs must read the same rows. The playlist state written by
 * m3u8Dao is read back by downloadStateDao.
 */
package app.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.hashing.HashUtil
import com.web.devbroodyy.max.browser.db.BrowserDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The download records and HLS playlist state on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDaoTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: BrowserDB

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, BrowserDB::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun aDownloadIsStoredUpdatedFoundAndDeletedByUrlAndName() {
        val dao = db.downloadDao()
        val record = DownloadData().apply {
            url = "http://127.0.0.1:9/v/a.mp4"
            fileName = "a.mp4"
            filePath = "/dl/a.mp4"
            fileType = "mp4"
            stateType = 0
        }
        dao.insert(record)
        // The check below reads status back as stateType, so both must reach the same stored
        // value.
        record.status = 4
        record.progress = 100
        dao.update(record)
        val found = db.cacheDao().find("http://127.0.0.1:9/v/a.mp4", "a.mp4")!!
        assertEquals(record.id, found.id)
        assertEquals(4, found.stateType)
        assertEquals(100, found.progress)
        // deleteByKey removes by URL and file name together and returns the count, 1 here.
        assertEquals(1, db.taskDao().deleteByKey("http://127.0.0.1:9/v/a.mp4", "a.mp4"))
        assertNull(dao.findEntry("http://127.0.0.1:9/v/a.mp4", "a.mp4"))
    }

    @Test
    fun playlistStateKeepsItsSegmentCounts() {
        val state = M3u8DownloadData().apply {
            url = "http://127.0.0.1:9/v/p.m3u8"
            name = "p.mp4"
            folderPath = "/dl/p"
            totalCount = 30
            downloadedCount = 12
        }
        db.m3u8Dao().insertOrUpdate(state)
        val found = db.downloadStateDao().find("http://127.0.0.1:9/v/p.m3u8", "p.mp4")!!
        assertEquals("/dl/p", found.folderPath)
        assertEquals(30, found.totalCount)
        // downloadedCount as written is read back as finishedCount.
        assertEquals(12, found.finishedCount)
    }

    @Test
    fun cacheKeysAreTheMd5OfTheUrl() {
        // The expected value is a fixed 32-character lowercase hex digest, so a change of
        // algorithm or letter case in HashUtil.hash breaks this test.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"))
    }
}
