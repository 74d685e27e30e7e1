package app.data;

/** A news item the user has read (table news_read): one row per news_id. */
public final class NewsRead {
    public long id;
    public long newsId;
}
