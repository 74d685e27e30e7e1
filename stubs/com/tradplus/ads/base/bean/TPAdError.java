// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. A load or show failure as the app's listeners receive it.
package com.tradplus.ads.base.bean;

public class TPAdError {
    private final int errorCode;
    private final String errorMsg;

    public TPAdError(String errorMsg) {
        this(-1, errorMsg);
    }

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
