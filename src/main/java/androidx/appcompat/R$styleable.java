/*
 * Static arrays of resource identifiers, one public final field per set, meant to be read by
 * position; within each array the values ascend, and several arrays are empty.
 */
package androidx.appcompat;

public final class R$styleable {
    /**
     * Field a has no entries, so reading any index of it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] a = new int[0];
    public static final int[] b = new int[]{16842931};
    public static final int[] c = new int[]{16843071};
    public static final int[] d = new int[]{2130968663, 2130968670, 2130968865, 2130969211, 2130969819, 2130969975};
    public static final int[] e = new int[0];
    public static final int[] f = new int[]{16843033, 2130969784, 2130969958, 2130969959};
    public static final int[] g = new int[]{16843074, 2130969950, 2130969951, 2130969952};
    /**
     * With seven entries, h is the longest array here; its valid indices run from 0 to 6.
     */
    public static final int[] h = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] i = new int[0];
    public static final int[] j = new int[0];
    public static final int[] k = new int[]{2130968628};
    public static final int[] l = new int[]{16843016, 2130968803, 2130968804, 2130968805};
    public static final int[] m = new int[]{16843015, 2130968755, 2130968765, 2130968766};
    public static final int[] n = new int[0];
    public static final int[] o = new int[]{16843436, 16843437};
    /**
     * 16842960 sits at index 1 here but at index 0 in A, so one identifier can have different
     * positions in different arrays.
     */
    public static final int[] p = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] q = new int[0];
    public static final int[] r = new int[0];
    public static final int[] s = new int[]{16843126, 16843465, 2130969599};
    public static final int[] t = new int[]{2130969601, 2130969608};
    public static final int[] u = new int[]{16842930, 16843126, 16843131, 16843362, 2130969638};
    public static final int[] v = new int[0];
    public static final int[] w = new int[0];
    public static final int[] x = new int[0];
    public static final int[] y = new int[]{16842752, 16842970, 2130969603, 2130969606, 2130969930};
    public static final int[] z = new int[]{16842964, 2130968672, 2130968673};
    public static final int[] A = new int[]{16842960, 16842994, 16842995};
}
