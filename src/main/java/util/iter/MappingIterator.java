/*
 * Iterator with two modes, chosen by the constructor. Mode 0 maps each element of seq.b through
 * the function seq.c. Mode 1 walks a tree depth first, starting from the flow iterator. For each
 * element it uses the iterator d0_2.n returns, and it keeps an ArrayList as a stack of parent
 * iterators.
 */
package util.iter;

import Jb.c_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import t0.d0_2;

public final class MappingIterator implements Iterator, Cb.a_2 {
    /**
     * 0 selects the mapping mode and 1 the stack-based walk; the mode also fixes what type source
     * holds.
     */
    public final int kind;
    public final Object source;
    public Iterator current;

    public MappingIterator(c_2 seq) {
        this.kind = 0;
        this.source = seq;
        this.current = seq.b.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                c_2 seq = (c_2) this.source;
                return ((Function1) seq.c).invoke(this.current.next());
            default:
                Object obj = this.current.next();
                // Each element is returned before its children. A non-empty child iterator pushes
                // current onto the stack and takes its place.
                Iterator it = (Iterator) d0_2.n.invoke(obj);
                ArrayList arrayList = (ArrayList) this.source;
                if (it == null || !it.hasNext()) {
                    // With no children, exhausted iterators are popped until one has elements left
                    // or the stack empties, so hasNext only checks current. Example: root A with
                    // children B and C yields A, B, C, and then hasNext is false.
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionsKt.last(arrayList);
                        CollectionsKt.removeLast(arrayList);
                    }
                } else {
                    arrayList.add(this.current);
                    this.current = it;
                }
            return obj;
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

    public MappingIterator(Bb.a_2 flow) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = flow;
    }
}
