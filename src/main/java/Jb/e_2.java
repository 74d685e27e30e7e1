package Jb;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import util.iter.TakeDropIterator;

/** The elements of [a] after the first [b] (drop). */
public final class e_2 implements Sequence {
    public final Sequence a;
    public final int b;

    public e_2(Sequence sequence, int count) {
        this.a = sequence;
        this.b = count;
    }

    @Override
    public Iterator iterator() {
        return new TakeDropIterator(this);
    }
}
