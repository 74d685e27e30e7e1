/*
 * Per-task download state with an id that can be updated from a BreakpointInfo.
 */
package app.segment;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public interface SegmentState {

    int getId();

    void apply(BreakpointInfo stage);
}
