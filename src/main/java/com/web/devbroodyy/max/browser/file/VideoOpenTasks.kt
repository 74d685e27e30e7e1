package com.web.devbroodyy.max.browser.file

import android.media.MediaMetadataRetriever
import app.browser.work.FileOpenHelper
import app.browser.work.PlayerLists
import data.VideoFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/** Waits for the pause to settle, then shows the pause ad if the video is still paused. */
suspend fun initVideoState(activity: VideoOpenActivity) {
    delay(300L)
    activity.updateAdVisibility(false)
}

/** After the pause ad was requested, lays the ad frame out for the current width. */
suspend fun loadPauseAd(activity: VideoOpenActivity) {
    delay(100L)
    activity.applyPlayerLayout()
}

/** Reads the title of the video at [path] and hands it to [onResult] on the main thread. */
suspend fun prepareVideo(path: String, onResult: (Any) -> Any) {
    val title = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
        } catch (_: Exception) {
            null
        } finally {
            retriever.release()
        }
    } ?: File(path).name
    withContext(Dispatchers.Main) { onResult(title) }
}

/** Lets the main screen start, then closes the player for good. */
suspend fun finishAfterRestart(activity: VideoOpenActivity) {
    delay(300L)
    activity.finishSuper()
}

/** Shows the pause state again after the screen took over from the floating window. */
suspend fun restoreFloatingVideo(activity: VideoOpenActivity) {
    delay(500L)
    activity.updateAdVisibility(false)
}

/**
 * Records the list the player was opened from ([tag]: the file manager or a media category),
 * fills [PlayerLists] (cleared when the screen opened) with the playlist and the videos of the
 * played video's folder that the opener handed on, and reports back on the main thread.
 */
suspend fun VideoOpenVM.fetchVideoList(tag: String?, onComplete: (() -> Unit)?) {
    val playlist = PlayerLists.pendingPlaylist.map { videoFile(File(it)) }
    val folder = PlayerLists.pendingFolder?.let { File(it).listFiles() }.orEmpty()
        .filter { FileOpenHelper.mimeOf(it).startsWith("video/") }.sortedBy { it.name }.map { videoFile(it) }
    PlayerLists.pendingPlaylist = emptyList()
    PlayerLists.pendingFolder = null
    withContext(Dispatchers.Main) {
        PlayerLists.playList.addAll(playlist)
        PlayerLists.fileList.addAll(folder)
        secondData.value = tag
        onComplete?.invoke()
    }
}

/** Reads the length of the video at [path] and posts it, with the given year and language. */
suspend fun VideoOpenVM.fetchVideoDetails(path: String, year: Long?, language: Long?) {
    val duration = withContext(Dispatchers.IO) { durationOf(path) }
    thirdData.postValue(duration)
    fourthData.postValue(listOf(year, language))
}

private fun videoFile(file: File) = VideoFile(file.path, file.name, durationOf(file.path))

private fun durationOf(path: String): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (_: Exception) {
        0L
    } finally {
        retriever.release()
    }
}
