/*
 * Lazy filtering iterator over the source's sequence a. It keeps each element whose result from
 * predicate c equals the flag b, so a false b keeps the rejected elements. hasNext and next share
 * one look-ahead slot, whose meaning is driven by state.
 */
package util.iter;

import Jb.i_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterIterator implements Iterator, Cb.a_2 {
    public final i_2 source;
    public final Iterator iterator;
    /**
     * -1 means the look-ahead is not yet computed, 1 means nextValue holds a match, and 0 means
     * the source is exhausted.
     */
    public int state;
    public Object nextValue;

    public FilterIterator(i_2 sequence) {
        this.source = sequence;
        this.iterator = sequence.a.iterator();
        this.state = -1;
    }

    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (it.hasNext()) {
                Object next = it.next();
                i_2 sequence = this.source;
                // Example: with predicate x>2 and b true over 1,2,3, elements 1 and 2 are skipped
                // and the scan stops at 3; with b false it stops at 1.
                if (((Boolean) sequence.c.invoke(next)).booleanValue() == sequence.b) {
                    this.nextValue = next;
                    this.state = 1;
                    return;
                }
            } else {
                // Once 0 is reached it stays, because next throws before it can reset state.
                this.state = 0;
                return;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clearing the slot releases the element, and -1 forces the next call to scan again.
        this.nextValue = null;
        this.state = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
