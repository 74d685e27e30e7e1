/*
 * Holds one lifecycle log entry (activity name, phase and time) and renders it as formatted time,
 * name and phase.
 */
package activitylog;

import app.billing.ProxyBillingInvoker;

import java.util.Date;

public final class LogEntry {
    public String name;
    public String detail;
    public long timestamp;

    @Override
    public final String toString() {
        String timeStr = ProxyBillingInvoker.getDateFormat().format(new Date(this.timestamp));
        return (timeStr + " : " + this.name) + " " + this.detail;
    }
}
