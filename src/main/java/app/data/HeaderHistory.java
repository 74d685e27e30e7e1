package app.data;

/** The request headers seen for a video url (table header_history), as JSON. */
public final class HeaderHistory {
    public Integer id;
    public String url;
    public String headerJson;
}
