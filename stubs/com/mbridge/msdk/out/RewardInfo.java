// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean complete;

    public RewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isCompleteView() {
        return complete;
    }

    public String getRewardName() {
        return "reward";
    }

    public String getRewardAmount() {
        return "1";
    }
}
