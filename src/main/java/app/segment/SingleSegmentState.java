/*
 * Holds the state for a single-block download task. It keeps the total downloaded offset in an
 * AtomicLong along with three flags. Each apply call refreshes the offset, but sets a flag only
 * while it is still null.
 */
package app.segment;

import java.util.concurrent.atomic.AtomicLong;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public final class SingleSegmentState implements SegmentState {

    public final int segmentId;

    public SingleSegmentState(int segmentId) {
        this.segmentId = segmentId;
    }

    public final AtomicLong totalBytes = new AtomicLong();
    public Boolean completed;
    public Boolean hasData;
    public volatile Boolean active;

    @Override
    public int getId() {
        return segmentId;
    }

    @Override
    public void apply(BreakpointInfo stage) {
        stage.getBlockCount();
        stage.getTotalLength();

        // Updated on every apply, unlike the flags below.
        totalBytes.set(stage.getTotalOffset());

        if (completed == null) completed = false;

        // Set from the first apply only. For example, an offset of 0 leaves hasData false even
        // after later applies add bytes.
        if (hasData == null) hasData = (totalBytes.get() > 0);

        if (active == null) active = true;
    }
}
