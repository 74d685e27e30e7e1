package app.data;

/** An HLS download (table m3u8_download_data): one row per url and name. */
public final class M3u8DownloadData {
    public int id;
    public String url;
    public String name;
    public String redirectUrl;
    public Long totalSize;
    public Long downloadSize;
    public Integer tsSize;
    public Integer tsCompleteSize;
    public Long createTime;
    public Long duration;
    public String dir;
    public String thumb;
    public String codec;

    /** The download folder (column dir). */
    public String getFolderPath() { return dir; }
    public void setFolderPath(String folderPath) { dir = folderPath; }

    /** The playlist URL after redirects, against which relative segment paths resolve (column redirectUrl). */
    public String getBaseUrl() { return redirectUrl; }
    public void setBaseUrl(String baseUrl) { redirectUrl = baseUrl; }

    /** Segments on disk (column tsCompleteSize). */
    public Integer getDownloadedCount() { return tsCompleteSize; }
    public void setDownloadedCount(Integer count) { tsCompleteSize = count; }

    /** The same as {@link #getDownloadedCount()}. */
    public Integer getFinishedCount() { return tsCompleteSize; }
    public void setFinishedCount(Integer count) { tsCompleteSize = count; }

    /** Segments in the playlists (column tsSize). */
    public Integer getTotalCount() { return tsSize; }
    public void setTotalCount(Integer count) { tsSize = count; }

    /** Bytes on disk (column downloadSize). */
    public Long getDownloadedSize() { return downloadSize; }
    public void setDownloadedSize(Long size) { downloadSize = size; }

    /** Bytes expected (column totalSize). */
    public Long getReceivedSize() { return totalSize; }
    public void setReceivedSize(Long size) { totalSize = size; }

    /** The playlist's length in milliseconds (column duration). */
    public Long getDurationMs() { return duration; }
    public void setDurationMs(Long ms) { duration = ms; }

    /** The playlist URL (column redirectUrl, the same as {@link #getBaseUrl()}). */
    public String getPlaylistUrl() { return redirectUrl; }
    public void setPlaylistUrl(String playlistUrl) { redirectUrl = playlistUrl; }

    /** The file name of the download (column name). */
    public String getFileName() { return name; }
    public void setFileName(String fileName) { name = fileName; }

    /** The same as {@link #getFolderPath()}. */
    public String getDirectory() { return dir; }
    public void setDirectory(String directory) { dir = directory; }

    /** The same as {@link #getDownloadedSize()}. */
    public Long getDownloadedBytes() { return downloadSize; }
    public void setDownloadedBytes(Long bytes) { downloadSize = bytes; }

    /** The same as {@link #getReceivedSize()}. */
    public Long getTotalBytes() { return totalSize; }
    public void setTotalBytes(Long bytes) { totalSize = bytes; }

    /** The same as {@link #getTotalCount()}. */
    public Integer getSegmentCount() { return tsSize; }
    public void setSegmentCount(Integer count) { tsSize = count; }

    /** The same as {@link #getDownloadedCount()}. */
    public Integer getFinishedSegments() { return tsCompleteSize; }
    public void setFinishedSegments(Integer count) { tsCompleteSize = count; }

    /** The quality label of the video (not stored). */
    public String label;
    /** Extra text kept for the page URL (not stored). */
    public String extraInfo;
}
