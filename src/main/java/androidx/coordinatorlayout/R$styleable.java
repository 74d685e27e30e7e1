/*
 * Two static arrays of resource identifiers: a with two entries and b with seven.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] a = new int[]{2130969307, 2130969804};
    public static final int[] b = new int[]{16842931, 2130969320, 2130969321, 2130969322, 2130969371, 2130969384, 2130969385};
}
