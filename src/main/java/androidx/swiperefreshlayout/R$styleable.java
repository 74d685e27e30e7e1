/*
 * A single static array holding one resource identifier.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    public static final int[] a = new int[]{2130969827};
}
