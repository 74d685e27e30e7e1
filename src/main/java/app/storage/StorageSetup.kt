package app.storage

import java.io.File

/** Gets the app's storage ready once access to it was granted: the icon folder is created. */
object StorageSetup {
    @JvmStatic
    fun prepare() {
        File(StoragePaths.iconDir).mkdirs()
    }
}
