package H;

import B.P_2;

import D.G0_2;
import D.r_2;

/**
 * Adapts the wrapped r_2 to P_2: a() and getTimestamp() delegate to the stored object, while b()
 * is fixed.
 */
public final class c_2 implements P_2 {
    public final r_2 a;

    public c_2(r_2 frameInfo) {
        this.a = frameInfo;
    }

    @Override
    public final G0_2 a() {
        return this.a.a();
    }

    @Override
    public final int b() {
        // Always 0, whatever the wrapped object holds.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.a.getTimestamp();
    }
}
