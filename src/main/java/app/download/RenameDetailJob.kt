package app.download

import app.util.StringRef

/** [RenameDownloadJob] for the one-file sheet (ActionFunction kind 8). */
class RenameDetailJob(dialog: DownloadDetectorDialog, newName: StringRef, unused: Any?) :
    RenameDownloadJob(dialog, newName, unused)
