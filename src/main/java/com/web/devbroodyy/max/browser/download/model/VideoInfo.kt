package com.web.devbroodyy.max.browser.download.model

import java.io.Serializable

/**
 * A video found on a page (by the sniffer or a site handler) or one quality of it: where it
 * lives, what it is called, how big it is, and its row state in the detected-videos sheet.
 * The callers name several fields in more than one way; each alias below reads and writes the
 * one field, so a row tap, select-all and the download batch all see the same selection.
 */
class VideoInfo : Serializable {

    @JvmField var id: String? = null
    @JvmField var url: String? = null
    /** The page the video was found on. */
    @JvmField var pageUrl: String? = null
    /** The page that linked the media (the sniffer's source), when it differs from [pageUrl]. */
    @JvmField var sourceUrl: String? = null
    /** The playlist URL a quality was parsed from. */
    @JvmField var originUrl: String? = null
    @JvmField var referrer: String? = null
    /** The local copy of a parsed playlist (file:// URI). */
    @JvmField var fileUri: String? = null
    @JvmField var localPath: String? = null
    @JvmField var fileName: String? = null
    @JvmField var title: String? = null
    @JvmField var pageTitle: String? = null
    @JvmField var webTitle: String? = null
    @JvmField var label: String? = null
    /** The media kind, "m3u8" for HLS. */
    @JvmField var type: String? = null
    /** The container format (m3u8, mp4, flv …). */
    @JvmField var format: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var thumbnail: String? = null
    @JvmField var codecs: String? = null
    @JvmField var mediaInfo: Any? = null
    @JvmField var tags: ArrayList<Any?>? = null
    /** Segment or part URLs of a video downloaded as a list of files. */
    @JvmField var fileList: ArrayList<String>? = null

    /** Bytes, from Content-Length or estimated from the bandwidth; 0 when unknown. */
    @JvmField var size: Long = 0L
    @JvmField var contentLength: Long = 0L
    @JvmField var fileSize: Long = 0L
    /** Seconds. */
    @JvmField var duration: Double = 0.0
    /** The vertical resolution of a quality (720 for 1280x720). */
    @JvmField var resolution: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0

    /** Download progress in percent; -1 when not downloaded (never, or the stored file is gone). */
    @JvmField var progress: Int = -1
    /** 0 idle, 2 downloading, 3 started, 4 done, 9 failed. */
    @JvmField var status: Int = 0
    @JvmField var checked: Boolean = false
    @JvmField var selectedCount: Int = 0
    /** The qualities of a video; null for a single file. */
    @JvmField var resolutions: MutableList<VideoInfo>? = null
    /** The index of the chosen quality in [resolutions]. */
    @JvmField var selectedIndex: Int = 0
    @JvmField var isExpanded: Boolean = false
    /** For a quality row: the position of its video in the list. */
    @JvmField var groupIndex: Int = 0
    /** The first row of the list. */
    @JvmField var isHead: Boolean = false

    /** Same as [fileName]: the name a rename gives and the download batch saves under. */
    var name: String?
        get() = fileName
        set(value) { fileName = value }

    var thumbnailUrl: String?
        get() = thumbnail
        set(value) { thumbnail = value }

    var state: Int
        get() = status
        set(value) { status = value }
    var downloadState: Int
        get() = status
        set(value) { status = value }

    var selected: Boolean
        get() = checked
        set(value) { checked = value }
    var isChecked: Boolean
        get() = checked
        set(value) { checked = value }
    var isSelected: Boolean
        get() = checked
        @JvmName("setIsSelected") set(value) { checked = value }

    var qualities: MutableList<VideoInfo>?
        get() = resolutions
        set(value) { resolutions = value }
    var subItems: MutableList<VideoInfo>?
        get() = resolutions
        set(value) { resolutions = value }
    var children: MutableList<VideoInfo>?
        get() = resolutions
        set(value) { resolutions = value }

    /** The qualities as the playlist parser returns them (a list; other entries are dropped). */
    var streams: Serializable?
        get() = resolutions?.let { it as? ArrayList<VideoInfo> ?: ArrayList(it) }
        set(value) { resolutions = (value as? List<*>)?.filterIsInstance<VideoInfo>()?.let { ArrayList(it) } }
    var segments: Serializable?
        get() = streams
        set(value) { streams = value }
    var variants: Serializable?
        get() = streams
        set(value) { streams = value }

    var selectedQuality: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var selectedResolution: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    var expanded: Boolean
        get() = isExpanded
        set(value) { isExpanded = value }

    var parentPosition: Int
        get() = groupIndex
        set(value) { groupIndex = value }

    /** Whether this video is the one at [url] (itself or one of its qualities) or was found on the page [url]. */
    fun matches(url: String?): Boolean =
        url != null && (this.url == url || pageUrl == url || originUrl == url || resolutions?.any { it.url == url } == true)
}
