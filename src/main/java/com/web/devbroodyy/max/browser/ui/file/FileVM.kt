/*
 * Loads the device's files of one category from the MediaStore files table and keeps them in a
 * LiveData list. load runs query on the IO dispatcher inside a flow whose single emission goes to
 * a UiResultHandler, then clears isLoading when the collection ends. remove posts a copy of the
 * list without one item. query filters rows by MIME type through selectionOf and builds the entry
 * class that fits the category.
 */
package com.web.devbroodyy.max.browser.ui.file

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.UiResultHandler
import app.file.FileCategory
import app.file.model.MsBaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File
import media.ImageEntry
import media.VideoEntry

/**
 * The file category screen's model: the device's files of one [FileCategory], newest first, read
 * from the media store ([load]); the list arrives in [files] (UiResultHandler kind 5).
 */
class FileVM : ViewModel() {

    private val files = MutableLiveData<ArrayList<*>>(ArrayList<MsBaseInfo>())

    val isLoading = MutableLiveData(false)

    fun files(): MutableLiveData<ArrayList<*>> = files

    fun load(context: Context, category: FileCategory) {
        // Only the application context's resolver goes into the coroutine, not the context passed
        // in.
        val resolver = context.applicationContext.contentResolver
        isLoading.value = true
        viewModelScope.launch {
            flow<Any> { emit(query(resolver, category)) }
                .flowOn(Dispatchers.IO)
                .collect(UiResultHandler(this@FileVM, 5))
            isLoading.value = false
        }
    }

    /** Removes [item] from the list (after its file was deleted). */
    fun remove(item: MsBaseInfo) {
        // A new list is posted rather than the old one changed, so observers get a fresh value.
        // Only the first equal item is dropped.
        val list = ArrayList(files.value.orEmpty())
        list.remove(item)
        files.value = list
    }

    /** The device's files of [category], newest first, each with its duration (0 where none): images and videos as [ImageEntry] and [VideoEntry] (the media tiles). */
    fun query(resolver: android.content.ContentResolver, category: FileCategory): ArrayList<MsBaseInfo> {
        // The external files table holds every indexed file, not one media kind, so the MIME
        // selection does the filtering.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.MIME_TYPE
        )
        val (selection, args) = selectionOf(category)
        val out = ArrayList<MsBaseInfo>()
        try {
            // A null cursor leaves the list empty, and use closes the cursor even when a row
            // throws.
            resolver.query(uri, projection, selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    // Rows still indexed for a file that is gone from disk are skipped.
                    if (!File(path).exists()) continue
                    // One constructor reference per category; each takes path, name, size,
                    // duration and MIME type.
                    val entry = when (category) {
                        FileCategory.IMAGE -> ::ImageEntry
                        FileCategory.VIDEO -> ::VideoEntry
                        else -> ::MsBaseInfo
                    }
                    out.add(
                        entry(
                            path,
                            cursor.getString(1) ?: File(path).name,
                            cursor.getLong(2),
                            cursor.getLong(3),
                            cursor.getString(4).orEmpty()
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            // Without storage access the query throws, and the rows read so far are returned; this
            // is often none.
            e.printStackTrace()
        }
        return out
    }

    private fun selectionOf(category: FileCategory): Pair<String, Array<String>> {
        val mime = MediaStore.MediaColumns.MIME_TYPE
        return when (category) {
            // LIKE patterns use % as a wildcard, so image/% matches image/png and image/jpeg.
            FileCategory.IMAGE -> "$mime LIKE ?" to arrayOf("image/%")
            FileCategory.VIDEO -> "$mime LIKE ?" to arrayOf("video/%")
            FileCategory.AUDIO -> "$mime LIKE ?" to arrayOf("audio/%")
            FileCategory.DOCUMENT -> "($mime LIKE ? OR $mime LIKE ? OR $mime = ?)" to
                arrayOf("text/%", "application/%document%", "application/pdf")
            // application/x-rar-compressed matches %rar%, while an APK is matched by its exact
            // MIME type.
            FileCategory.ZIP -> "($mime LIKE ? OR $mime LIKE ? OR $mime = ?)" to
                arrayOf("application/%zip%", "application/%rar%", "application/vnd.android.package-archive")
        }
    }
}
