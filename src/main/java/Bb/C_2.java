package Bb;

import java.util.Arrays;
import java.util.Iterator;

/** Array helpers. */
public final class C_2 {
    private C_2() {
    }

    /** An iterator over the elements of [array]. */
    public static Iterator e(Object[] array) {
        return Arrays.asList(array).iterator();
    }
}
