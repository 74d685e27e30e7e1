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
    /** The shortcut's category on the home page (not stored). */
    public String category = "";

    /** The shortcut's place in the home page's list, as a drag renumbers it: the stored [newIndex]. */
    public int getSortOrder() {
        return newIndex;
    }

    public void setSortOrder(int sortOrder) {
        this.newIndex = sortOrder;
    }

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

    /** The shortcut's colour, as the sync server names it: the same as backgroundColorType. */
    public int getIconBgColor() {
        return backgroundColorType;
    }

    /** Shortcuts sit in no folder, so the parent id sent to the server is empty. */
    public String getParentId() {
        return "";
    }

    /** Shortcuts are sent to the server as plain links, type 0. */
    public int getType() {
        return 0;
    }

    public NaviData() {
    }

    /** A shortcut at place [newIndex] of the home page's list. */
    public NaviData(int newIndex) {
        this.newIndex = newIndex;
    }

    /** The home page's names of the shortcut's fields: title is [name]. */
    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    /** The line under the title: [desc]. */
    public String getSubtitle() {
        return desc;
    }

    public void setSubtitle(String subtitle) {
        this.desc = subtitle;
    }

    /** The icon address: [iconUrl]. */
    public String getIcon() {
        return iconUrl;
    }

    public void setIcon(String icon) {
        this.iconUrl = icon;
    }

    /** The index of the placeholder colour: [backgroundColorType]. */
    public int getColorIndex() {
        return backgroundColorType;
    }

    public void setColorIndex(int colorIndex) {
        this.backgroundColorType = colorIndex;
    }

    /** The owning user: [uin]. */
    public long getUserId() {
        return uin;
    }

    public void setUserId(long userId) {
        this.uin = userId;
    }
}
