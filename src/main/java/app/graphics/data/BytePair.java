/*
 * Pairs two byte arrays, keeping the references passed in rather than copies.
 */
package app.graphics.data;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
