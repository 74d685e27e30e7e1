package app.data;

/** The request headers seen for a video url (table header_history), as JSON. */
public final class HeaderHistory {
    public Integer id;
    public String url;
    public String headerJson;

    /** The value the page sniffer keeps for a url (its page title) in the same column, [headerJson]. */
    public String getTitle() {
        return headerJson;
    }

    public void setTitle(String title) {
        this.headerJson = title;
    }
}
