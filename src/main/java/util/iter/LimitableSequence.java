/*
 * Sequence with two extra operations, limit and take, each returning a Sequence.
 */
package util.iter;

import kotlin.sequences.Sequence;

public interface LimitableSequence extends Sequence {
    Sequence limit(int i);

    Sequence take();
}
