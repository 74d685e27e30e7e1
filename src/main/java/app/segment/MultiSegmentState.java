/*
 * Holds the progress state for one download task split into blocks, keyed by the task id. apply
 * keeps the BreakpointInfo and stores its total offset in startTime. It records each block's
 * current offset by block index, and creates one SpeedCalculator for the whole task plus one per
 * block. Each apply call replaces all of these with fresh objects.
 */
package app.segment;

import com.liulishuo.okdownload.SpeedCalculator;

import android.util.SparseArray;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public final class MultiSegmentState implements SegmentState {

    public final int segmentId;

    public MultiSegmentState(int segmentId) {
        this.segmentId = segmentId;
    }

    public SpeedCalculator chunkMap;
    public SparseArray chunkSizes;
    public BreakpointInfo stage;
    public long startTime;
    public SparseArray chunkStates;

    @Override
    public int getId() {
        return segmentId;
    }

    @Override
    public void apply(BreakpointInfo stage) {
        this.stage = stage;
        this.startTime = stage.getTotalOffset();

        SparseArray sizes = new SparseArray();

        int chunkCount = stage.getBlockCount();

        for (int i = 0; i < chunkCount; i++) {
            // For 3 blocks, the keys are 0, 1 and 2, each holding that block's current offset.
            sizes.put(i, stage.getBlock(i).getCurrentOffset());
        }

        this.chunkSizes = sizes;

        this.chunkMap = new SpeedCalculator();

        this.chunkStates = new SparseArray();

        int stateCount = stage.getBlockCount();

        for (int i = 0; i < stateCount; i++) {
            chunkStates.put(i, new SpeedCalculator());
        }
    }
}
