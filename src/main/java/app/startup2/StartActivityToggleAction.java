/*
 * Deferred action that, when invoked, calls StartActivity.requestPermissionsAndStart with the
 * stored activity and flag; every mode value leads to that same call.
 */
package app.startup2;

import com.web.devbroodyy.max.browser.ui.start.StartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityToggleAction implements Function0 {
    public final int mode;
    public final StartActivity activity;
    public final boolean flag;

    /**
     * flag is handed unchanged to requestPermissionsAndStart, and mode has no effect on it.
     */
    public StartActivityToggleAction(StartActivity startActivity, boolean z, int i) {
        this.mode = i;
        this.activity = startActivity;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                StartActivity.requestPermissionsAndStart(this.activity, this.flag);
                return Unit.INSTANCE;
            default:
                StartActivity.requestPermissionsAndStart(this.activity, this.flag);
                return Unit.INSTANCE;
        }
    }
}
