// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
package com.google.android.gms.ads;

/** The network that served the placeholder: always the stand-in itself. */
public final class AdapterResponseInfo {
    public String getAdSourceName() {
        return "placeholder";
    }

    public String getAdSourceId() {
        return "0";
    }

    public String getAdSourceInstanceName() {
        return "placeholder";
    }

    public String getAdSourceInstanceId() {
        return "0";
    }

    public String getAdapterClassName() {
        return "";
    }
}
