package app.data;

/**
 * A home-page shortcut (table navidata): one row per url and uin, shown in new_index order.
 */
public final class NaviData {
    public int id;
    public String uuid = "";
    public String iconUrl = "";
    public String name = "";
    public String url = "";
    public String desc = "";
    public int backgroundColorType;
    public long uin;
    public int uploadStatus;
    public int newIndex;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
