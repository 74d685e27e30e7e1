/*
 * Iterator with two modes. Kind 0 skips the first seq.b elements of seq.a, and kind 1 yields at
 * most ten elements of sequence.a. In kind 0, skipping happens lazily on the first hasNext or next
 * call.
 */
package util.iter;

import Jb.e_2;
import Jb.u_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeDropIterator implements Iterator, Cb.a_2 {
    public final Iterator source;
    public final int kind;

    /**
     * In kind 0 it counts elements still to skip; in kind 1 it counts elements still allowed.
     */
    public int remaining;

    public TakeDropIterator(e_2 seq) {
        this.kind = 0;
        this.source = seq.a.iterator();
        this.remaining = seq.b;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Example: skipping 2 over 1,2,3 discards 1 and 2 here, leaving remaining at 0, so
                // later calls skip nothing.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.hasNext();
            default:
                return this.remaining > 0 && this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                // If the source ran out while skipping, the source's own next is called anyway and
                // decides what happens.
                return this.source.next();
            default:
                // At 0 this throws without touching the source, even if the source has more
                // elements.
                if (this.remaining == 0) {
                    throw new NoSuchElementException();
                }
                this.remaining--;
                return this.source.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TakeDropIterator(u_2 sequence) {
        this.kind = 1;
        // getClass acts as a null check: a null sequence throws here.
        sequence.getClass();
        // yields at most the first ten elements
        this.remaining = 10;
        this.source = sequence.a.iterator();
    }
}
