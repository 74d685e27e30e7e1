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
}
