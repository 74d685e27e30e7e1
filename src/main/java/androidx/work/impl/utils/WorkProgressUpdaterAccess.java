package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

/** Reads WorkProgressUpdater's package-private database for DownloadActionLambda selector 6. */
public final class WorkProgressUpdaterAccess {
    private WorkProgressUpdaterAccess() {
    }

    public static WorkDatabase database(WorkProgressUpdater updater) {
        return updater.mWorkDatabase;
    }
}
