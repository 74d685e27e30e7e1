package app.segment;

import java.util.concurrent.atomic.AtomicLong;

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
    public void apply(P8.c_2 stage) {
        stage.g.size();
        stage.d();

        // Overwritten on every apply, unlike the flags below.
        totalBytes.set(stage.e());

        // Each flag is set only while still null, so values assigned earlier survive repeated
        // apply calls.
        if (completed == null) completed = false;

        if (hasData == null) hasData = (totalBytes.get() > 0);

        if (active == null) active = true;
    }
}
