package app.data;

/** An analytics event waiting to be sent (table reportdata). */
public final class ReportData {
    public int id;
    public String event;
    public int status;
    public long createTime;
}
