/*
 * An immutable holder for one string, set at construction.
 */
package app.ads;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
