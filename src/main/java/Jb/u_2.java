package Jb;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import util.iter.TakeDropIterator;

/** The first elements of [a] (take; TakeDropIterator takes 10). */
public final class u_2 implements Sequence {
    public final Sequence a;

    public u_2(Sequence sequence) {
        this.a = sequence;
    }

    @Override
    public Iterator iterator() {
        return new TakeDropIterator(this);
    }
}
