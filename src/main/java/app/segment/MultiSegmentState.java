package app.segment;

import N8.h_2;

import android.util.SparseArray;

import java.util.ArrayList;

public final class MultiSegmentState implements SegmentState {

    public final int segmentId;

    public MultiSegmentState(int segmentId) {
        this.segmentId = segmentId;
    }

    public h_2 chunkMap;
    public SparseArray chunkSizes;
    public P8.c_2 stage;
    public long startTime;
    public SparseArray chunkStates;

    @Override
    public int getId() {
        return segmentId;
    }

    @Override
    public void apply(P8.c_2 stage) {
        this.stage = stage;
        this.startTime = stage.e();

        // Every apply builds fresh maps keyed by chunk index 0..n-1, dropping any earlier chunk
        // state.
        SparseArray sizes = new SparseArray();

        ArrayList chunks = stage.g;
        int chunkCount = chunks.size();

        for (int i = 0; i < chunkCount; i++) {
            // Stores the value at apply time; later changes are not tracked.
            sizes.put(i, stage.b(i).c.get());
        }

        this.chunkSizes = sizes;

        this.chunkMap = new h_2();

        this.chunkStates = new SparseArray();

        int stateCount = chunks.size();

        for (int i = 0; i < stateCount; i++) {
            chunkStates.put(i, new h_2());
        }
    }
}
