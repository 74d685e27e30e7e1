// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return code + " " + desc;
    }
}
