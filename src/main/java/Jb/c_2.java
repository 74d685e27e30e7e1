/*
 * Lazily maps a sequence: the constructor only stores its arguments, and each iterator() call
 * hands this object to a new MappingIterator, so every pass starts again from b.
 */
package Jb;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import util.iter.MappingIterator;

/** The elements of [b], each mapped through [c] (map). */
public final class c_2 implements Sequence {
    public final Sequence b;
    public final Function1 c;

    public c_2(Sequence sequence, Function1 transformer) {
        this.b = sequence;
        this.c = transformer;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
