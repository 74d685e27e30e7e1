/*
 * Serializes work by name on two levels: a ReentrantLock shared by every holder of the same name
 * in this process, plus an optional OS file lock on "<name>.lck" in the given directory. Callers
 * must call lockFile first and unlockFile afterwards on the same holder, which closes the channel
 * and releases the in-process lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLockHolder(directory: File?, name: String, val exclusive: Boolean) {
    var channel: FileChannel? = null
    /**
     * Null when no directory is given, in which case a process-level lock request cannot take a
     * file lock.
     */
    val lockFile: File? = if (directory != null) File(directory, "$name.lck") else null

    // one in-process lock per name, shared by all holders
    val threadLock: Lock = synchronized(locksByName) {
        locksByName.getOrPut(name) { ReentrantLock() }
    }

    fun lockFile(processLock: Boolean) {
        // The in-process lock is taken first and stays held even if the file lock below fails, so
        // unlockFile must still be called.
        threadLock.lock()
        if (!processLock) {
            return
        }

        val file = lockFile

        try {
            // A missing directory, or any IOException while creating or locking the file, leaves
            // channel null and continues with only the in-process lock.
            if (file == null) throw IOException("No lock directory was provided.")
            file.parentFile?.mkdirs()
            val fileChannel = FileOutputStream(file).channel
            try {
                fileChannel.lock()
            } catch (e: Throwable) {
                // The channel is closed before rethrowing so that a failed lock does not leave the
                // file open.
                fileChannel.close()
                throw e
            }
            channel = fileChannel
        } catch (e: IOException) {
            channel = null
        }
    }

    fun unlockFile() {
        try {
            channel?.close()
        } catch (_: IOException) { }
        // The channel is closed, which releases any file lock, before the thread lock is unlocked;
        // calling this without a prior lockFile makes ReentrantLock.unlock throw
        // IllegalMonitorStateException.
        threadLock.unlock()
    }


    companion object {
        /**
         * Access to this map is guarded by synchronizing on the map itself.
         */
        val locksByName: HashMap<String, Lock> = HashMap()
    }
}
