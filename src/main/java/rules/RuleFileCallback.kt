package rules

import java.io.File

/** Told that a model or rule [file] is on disk (it may be missing when a download failed). */
interface RuleFileCallback {
    fun onFileReady(file: File)
}
