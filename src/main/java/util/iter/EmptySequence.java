/*
 * Sequence with no elements, shared through the single EMPTY instance. Every limit or take call
 * returns that same instance, because cutting an empty sequence leaves it empty.
 */
package util.iter;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, LimitableSequence {

    @NotNull
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override // util.iter.LimitableSequence
    public final Sequence limit(int i) {
        return EMPTY;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        // Its hasNext is false, and its next throws NoSuchElementException.
        return java.util.Collections.emptyIterator();
    }

    @Override // util.iter.LimitableSequence
    public final Sequence take() {
        return EMPTY;
    }
}
