/*
 * Five static identifier arrays; c and d are empty, and a and e both begin with 16843173.
 */
package androidx.core;

public final class R$styleable {
    public static final int[] a = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969308};
    /**
     * The seven values of b run consecutively from 2130969177 to 2130969183.
     */
    public static final int[] b = new int[]{2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183};
    public static final int[] c = new int[0];
    public static final int[] d = new int[0];
    public static final int[] e = new int[]{16843173, 16844052};
}
