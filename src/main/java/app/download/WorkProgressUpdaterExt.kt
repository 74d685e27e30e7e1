package app.download

import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.WorkProgressUpdaterAccess

/** The updater's database (a package-private field of the library), read through its package. */
internal val WorkProgressUpdater.mWorkDatabase: WorkDatabase
    get() = WorkProgressUpdaterAccess.database(this)
