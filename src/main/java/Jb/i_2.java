package Jb;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import util.iter.FilterIterator;

/** A sequence of the elements of [a] whose predicate [c] answers [b] (filter / filterNot). */
public final class i_2 implements Sequence {
    public final Sequence a;
    public final boolean b;
    public final Function1 c;

    public i_2(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.a = sequence;
        this.b = sendWhen;
        this.c = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterIterator(this);
    }
}
