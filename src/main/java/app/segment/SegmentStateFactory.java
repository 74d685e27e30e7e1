/*
 * Builds a SegmentState for a task id; SegmentStateHolder uses it.
 */
package app.segment;

public interface SegmentStateFactory {

    SegmentState create(int tag);
}
