package app.data;

/** The drama being watched (table dramaplaying): one row per dramaId. */
public final class DramaPlaying {
    public Long id;
    public long dramaId;
    public int playing;
    public long updateTime;
    public int type;
    public String category;
    public int collect;
    public int totalEp;
    public String title;
    public String cover;
    public String language;
    public int updated;
}
