// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. A load or show error with its message.
package com.tradplus.ads.base.common;

public class TPError {
    private final String errorMessage;

    public TPError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "TPError(" + errorMessage + ")";
    }
}
