/*
 * Resolves the file name against the stream's base url and has the HLS task fetch that playlist,
 * passing fixed names for the audio list, audio segment suffix and audio playlist.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import app.util2.DeepLinkParser
import kotlin.jvm.internal.Ref

suspend fun downloadM3u8Coroutine(
    task: HlsDownloadTask2,
    taskId: String,
    videoData: M3u8DownloadData,
    fileName: Ref.ObjectRef<String>,
    downloadTask: DownloadData
) {
    val m3u8File = DeepLinkParser.resolveUrl(
        videoData.baseUrl,
        fileName.element
    )
    task.fetchPlaylist(
        taskId, m3u8File, downloadTask, videoData,
        "audioList.list", ".ts_a", "audio.m3u8"
    )
}
