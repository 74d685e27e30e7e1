package app.data;

/** A site icon found for a url (table quickicon): one row per url and type. */
public final class QuickIcon {
    public int id;
    public int type;
    public String iconUrl;
    public String url = "";
    public int size;

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** Points the row at a new icon address or saved file path. */
    public void updateIconPath(String path) {
        this.iconUrl = path;
    }

    /** The page the icon was found on: [url]. */
    public String getPageUrl() {
        return url;
    }

    public void setPageUrl(String pageUrl) {
        this.url = pageUrl;
    }
}
