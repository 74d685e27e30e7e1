/*
 * Immutable holder pairing one ad slot with an on/off flag and a callback; it does not read the
 * flag itself.
 */
package app.ads2;

import adevents.AdCallback;

import app.strategy.AdStrategyBase;

/**
 * 广告位绑定：持有广告位对象、开关和回调。
 */
public final class SlotBinding {

    public final AdStrategyBase slot;
    public final boolean enabled;
    public final AdCallback callback;

    public SlotBinding(AdStrategyBase slot, boolean enabled, AdCallback callback) {
        this.slot = slot;
        this.enabled = enabled;
        this.callback = callback;
    }
}
