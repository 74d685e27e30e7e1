package N;

import java.util.concurrent.atomic.AtomicBoolean;

/** GL state checks. */
public final class j {
    private j() {
    }

    /** Throws unless [initialized] equals [expected]. */
    public static void d(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "GL renderer is not initialized" : "GL renderer is already initialized");
        }
    }

    /** Throws unless called on [glThread]. */
    public static void c(Thread glThread) {
        if (glThread != null && glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }
}
