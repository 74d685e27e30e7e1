/*
 * Adapts a source to Iterable. Kind 0 treats it as a Sequence, and any other kind as an object
 * array; the kind set at construction fixes the cast.
 */
package util.iter;

import Bb.C_2;

import java.util.Iterator;

public final class SwitchingIterable implements Iterable, Cb.a_2 {
    public final Object source;
    public final int kind;

    public SwitchingIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The cast throws if source is not a Sequence.
                return ((kotlin.sequences.Sequence) this.source).iterator();
            default:
                return C_2.e((Object[]) this.source);
        }
    }
}
