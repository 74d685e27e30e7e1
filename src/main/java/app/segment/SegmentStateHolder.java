/*
 * Tracks SegmentState objects per download task. The first state created goes into the single
 * current slot, and later ones go into pending, keyed by task id. getOrCreate always builds a new
 * state. peek finds a state without removing it, checking current before pending. take removes and
 * returns the held state, or builds an unstored one when none is held. All reads and writes of the
 * slots happen while holding this object's lock.
 */
package app.segment;

import com.liulishuo.okdownload.DownloadTask;

import android.util.SparseArray;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public final class SegmentStateHolder {
    public final SegmentStateFactory factory;

    /**
     * Volatile so that reads outside the lock see the latest slot value.
     */
    public volatile SegmentState current;

    public final SparseArray pending = new SparseArray();

    public SegmentStateHolder(SegmentStateFactory factory) {
        this.factory = factory;
    }

    public final SegmentState getOrCreate(DownloadTask task, BreakpointInfo stage) {
        int tag = task.getId();

        SegmentState state = factory.create(tag);

        synchronized (this) {
            if (current == null) {
                current = state;
            } else {
                // A second state with the same id replaces the earlier pending entry.
                pending.put(tag, state);
            }

            // apply runs inside the lock, so the state is stored before it is filled.
            if (stage != null) state.apply(stage);
        }

        return state;
    }
    public final SegmentState peek(DownloadTask task) {

        int tag = task.getId();

        // Try to get from current state first
        SegmentState result = null;
        synchronized (this) {
            if (current != null) {
                if (current.getId() == tag) {
                    result = current;
                }
            }
        }

        // Fallback to pending if current doesn't match
        if (result == null) {
            synchronized (this) {
                result = (SegmentState) pending.get(tag);
            }
        }

        return result;
    }

    public final SegmentState take(DownloadTask task, BreakpointInfo stage) {

        int tag = task.getId();

        SegmentState result = null;
        synchronized (this) {
            if (current != null) {
                if (current.getId() == tag) {
                    result = current;
                    current = null;
                }
            }

            if (result == null) {
                result = (SegmentState) pending.get(tag);
                // Removing an absent key leaves pending unchanged.
                pending.remove(tag);
            }
        }

        if (result == null) {
            // This fallback state is returned but never stored in the holder.
            result = factory.create(tag);

            if (stage != null) result.apply(stage);
        }

        return result;
    }
}
