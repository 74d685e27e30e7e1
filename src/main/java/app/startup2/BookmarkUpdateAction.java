/*
 * Single-argument callback whose mode selects one of three actions. Mode 1 receives an SQLite
 * connection and renames the bookmark row that matches uin and uuid. Mode 0 and any other mode
 * receive a Boolean and start a download of the stored URL and size through
 * DownloadLauncher.start; the default mode first launches a DelayedFlagReset coroutine on the
 * default scope. Any throwable, including checked ones, reaches the caller unchanged.
 */
package app.startup2;

import androidx.fragment.app.FragmentActivity;

import app.browser.actions.DelayedFlagReset;

import com.web.devbroodyy.max.browser.download.DownloadService;
import com.web.devbroodyy.max.browser.ui.start.WebActivity;

import coroutines.CoroutineLauncher;


import app.download.DownloadLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkUpdateAction implements Function1 {
    public final int mode;
    public final String name;
    public final long uin;
    public final Object payload;

    /**
     * For mode 1, name is the new bookmark name, and uin and uuid select the row to rename.
     */
    public BookmarkUpdateAction(long uin, String name, String uuid) {
        this.mode = 1;
        this.name = name;
        this.uin = uin;
        this.payload = uuid;
    }

    /**
     * For the download modes, the activity goes into payload, the URL into name and the size into
     * uin. Mode 0 casts the payload to WebActivity, so it needs one.
     */
    public BookmarkUpdateAction(FragmentActivity activity, String url, long size, int mode) {
        this.mode = mode;
        this.payload = activity;
        this.name = url;
        this.uin = size;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            long uin = this.uin;
            String name = this.name;
            Object payload = this.payload;
            switch (this.mode) {
                case 0:
                    ((Boolean) value).getClass();
                    DownloadLauncher downloadLauncher = DownloadService.launcher;
                    DownloadLauncher.start((WebActivity) payload, "", name, uin);
                    return Unit.INSTANCE;
                case 1:
                    androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) value).prepare("UPDATE bookmark SET name = ? where uin=? and uuid =?");
                    try {
                        // Parameters are 1-based, and a null name or uuid is bound as SQL NULL.
                        // Because uuid = NULL is never true in SQL, a null uuid matches no row.
                        if (name == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, name);
                        }
                        statement.bindLong(2, uin);
                        String uuid = (String) payload;
                        if (uuid == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, uuid);
                        }
                        // One step runs the UPDATE; null is returned because the statement yields
                        // no rows.
                        statement.step();
                        return null;
                    } finally {
                        // Closing in finally releases the statement even if binding or stepping
                        // throws.
                        statement.close();
                    }
                default:
                    ((Boolean) value).getClass();
                    // The coroutine is launched without waiting and its Job is not kept, so the
                    // download starts right away.
                    BuildersKt.launch(CoroutineLauncher.defaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedFlagReset(2, null));
                    DownloadLauncher launcher = DownloadService.launcher;
                    DownloadLauncher.start((FragmentActivity) payload, "", name, uin);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions from the statement on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
