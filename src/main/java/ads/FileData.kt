/*
 * Scans MediaStore off the main thread and bulk-inserts the result into the file table. run
 * switches to the IO dispatcher and calls scan, which queries every non-empty file and maps each
 * cursor row to an AudioEntry. categoryOf picks each row's category from the media type first and
 * the lowercased extension second. The insert runs through InsertAdapter as a writable Room
 * transaction. When the scan fails, nothing is written.
 */
package ads

import android.content.Context
import android.provider.MediaStore
import androidx.room.util.performBlocking
import app.data.AudioEntry
import app.data.FileDatabase
import app.data.InsertAdapter
import app.file.FileCategory
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The first fill of the file manager's table of local files (FileData, one row per MediaStore
 * id): MainStartupTask runs it once, some seconds after the main screen starts. Every non-empty
 * image, video, audio, document or archive file that MediaStore lists becomes a row with its
 * [FileCategory]; other files are skipped. Without storage access (or a MediaStore answer) the
 * table stays as it is.
 */
class FileData {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // runCatching turns a missing storage permission or any failed query into an empty
            // list, so run does not throw from the scan.
            val rows = runCatching { scan(BaseApplication.instance) }.getOrDefault(emptyList())
            // The database is only touched when there is at least one row, so an empty scan leaves
            // the table as it was.
            if (rows.isNotEmpty()) {
                val database = BrowserDB.getInstance() as BrowserDB_Impl
                val adapter = InsertAdapter(FileDatabase(database), 1)
                performBlocking(database, false, true) { adapter.insert(it, rows) }
            }
        }
    }

    private fun scan(context: Context): List<AudioEntry> {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
        )
        val rows = ArrayList<AudioEntry>()
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            "${MediaStore.Files.FileColumns.SIZE} > ?",
            arrayOf("0"),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 name, 2 date, 3 path, 4
                // size, 5 media type. Rows with no path are skipped because the extension and the
                // name fallback come from it.
                val path = cursor.getString(3) ?: continue
                // For example, "/x/Report.PDF" gives "pdf", and a path with no dot gives "".
                val ext = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
                val category = categoryOf(cursor.getInt(5), ext) ?: continue
                rows.add(AudioEntry().apply {
                    mediaId = cursor.getLong(0)
                    // When MediaStore gives no name, the last path segment is used, for example
                    // "Report.PDF".
                    displayName = cursor.getString(1) ?: path.substringAfterLast('/')
                    dateModifiedInSeconds = cursor.getLong(2)
                    data = path
                    size = cursor.getLong(4)
                    this.ext = ext
                    this.category = category
                })
            }
        }
        return rows
    }

    /**
     * Media type wins over extension, so an image named "a.zip" stays IMAGE. Document extensions
     * are checked before archive ones.
     */
    private fun categoryOf(mediaType: Int, ext: String): FileCategory? = when {
        mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> FileCategory.IMAGE
        mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> FileCategory.VIDEO
        mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> FileCategory.AUDIO
        ext in DOCUMENT_EXTENSIONS -> FileCategory.DOCUMENT
        ext in ARCHIVE_EXTENSIONS -> FileCategory.ZIP
        else -> null
    }

    private companion object {
        val DOCUMENT_EXTENSIONS = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "epub")
        val ARCHIVE_EXTENSIONS = setOf("zip", "rar", "7z", "tar", "gz", "apk")
    }
}
