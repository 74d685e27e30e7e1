package app.data;

/** One translated text (table MultiLanguageConfig). */
public final class MultiLanguageConfig {
    public int id;
    public String language;
    public String key;
    public String value;
}
