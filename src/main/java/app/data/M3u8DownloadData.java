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
}
