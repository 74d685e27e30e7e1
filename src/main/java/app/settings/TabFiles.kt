package app.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import core.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

// The file work of TabManager, run in the app scope: tab thumbnails (BUNDLE_SHOT_<id>) and saved
// web view states (BUNDLE_SAVE_<id>, a marshalled Bundle that TabManager.loadSavedState reads).

/** Saves [bitmap] as the thumbnail of [tab], then runs [done] on the main thread. */
suspend fun captureThumbnail(tab: TabItem, bitmap: Bitmap, done: () -> Any?) {
    withContext(Dispatchers.IO) {
        runCatching {
            File(AppContext.application().filesDir, "BUNDLE_SHOT_" + tab.id).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
        }.onFailure { it.printStackTrace() }
    }
    withContext(Dispatchers.Main) { done() }
}

/** Deletes the saved state and thumbnail files of the closed private tabs. */
suspend fun clearPrivateTabs(tabs: Ref.ObjectRef<ArrayList<TabItem>>) {
    val list = tabs.element ?: return
    withContext(Dispatchers.IO) {
        val dir = AppContext.application().filesDir
        for (tab in list) {
            File(dir, "BUNDLE_SAVE_" + tab.id).delete()
            File(dir, "BUNDLE_SHOT_" + tab.id).delete()
        }
    }
}

/** Writes [bundle] marshalled into the file [key]. */
suspend fun saveTabState(key: String, bundle: Bundle) {
    withContext(Dispatchers.IO) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            File(AppContext.application().filesDir, key).writeBytes(parcel.marshall())
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            parcel.recycle()
        }
    }
}

/** Deletes the saved state file [key]. */
suspend fun deleteTabState(key: String) {
    withContext(Dispatchers.IO) {
        File(AppContext.application().filesDir, key).delete()
    }
}
