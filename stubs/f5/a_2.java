// Stand-in for the Facebook SDK's crash shield (an obfuscated class of the SDK, which cannot be
// had here): it remembers objects whose callbacks threw, so their later calls are skipped.
package f5;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> CRASHING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** True once a call on this object threw. */
    public static boolean b(Object object) {
        return CRASHING.contains(object);
    }

    /** Records that a call on the object threw. */
    public static void a(Object object, Throwable throwable) {
        if (object != null) {
            CRASHING.add(object);
        }
    }
}
