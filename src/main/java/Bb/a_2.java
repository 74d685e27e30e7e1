package Bb;

import java.util.Iterator;

/** An iterator over a tree's nodes; MappingIterator walks into each node's children. */
public interface a_2 extends Iterator {
}
