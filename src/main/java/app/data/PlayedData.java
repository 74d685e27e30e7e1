package app.data;

/** The play position of a local media file (table played_data): one row per filePath. */
public final class PlayedData {
    public Long id;
    public String filePath;
    public Long played;
    public Long lastPlay;

    public PlayedData(Long id, String filePath, Long played, Long lastPlay) {
        this.id = id;
        this.filePath = filePath;
        this.played = played;
        this.lastPlay = lastPlay;
    }
}
