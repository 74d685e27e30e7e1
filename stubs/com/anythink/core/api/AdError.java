// Stand-in for the AnyThink (TopOn) ad SDK (it cannot be had here): own code written from the
// app's calls, no network. A load or show failure: the SDK's code (a numeric string) and text.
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
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
