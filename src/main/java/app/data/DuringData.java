package app.data;

/** The duration of a local media file (table during_data): one row per filePath. */
public final class DuringData {
    public Long id;
    public String filePath;
    public long duration;

    public DuringData(long duration, Long id, String filePath) {
        this.duration = duration;
        this.id = id;
        this.filePath = filePath;
    }
}
