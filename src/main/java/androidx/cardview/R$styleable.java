/*
 * A single public static final int array, a, which has no entries.
 */
package androidx.cardview;

public final class R$styleable {
    public static final int[] a = new int[0];
}
