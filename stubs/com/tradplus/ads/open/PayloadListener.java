// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Receives the bid payload a TradPlus ad asked for (getPayload); the stand-in
// has no payloads and answers with an empty one.
package com.tradplus.ads.open;

public interface PayloadListener {
    void onPayload(String payload);

    void onPayloadFailed(String message);
}
