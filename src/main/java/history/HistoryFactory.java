/*
 * A zero-argument callback whose result depends on classId. With 0 it refreshes the fragment's
 * HistoryVM and returns Unit; with any other value it builds and returns a new HistoryAdapter
 * wired to the fragment.
 */
package history;

import app.bookmark.ui.BookmarkMenuListener;
import app.callback.CallbackDispatcher;
import com.chad.library.adapter4.util.ItemClickUtilsKt;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.web.devbroodyy.max.browser.R;

public  final class HistoryFactory implements Function0 {
    public final int classId;
    public final HistoryFragment fragment;

    public HistoryFactory(HistoryFragment historyFragment, int classId) {

        this.classId = classId;
        this.fragment = historyFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((HistoryVM) this.fragment.getViewModel()).refresh();
                return Unit.INSTANCE;
            default:
                HistoryFragment historyFragment = this.fragment;
                // The adapter starts empty; its dispatcher and the debounced child click both call
                // back into the same fragment.
                HistoryAdapter historyAdapter = new HistoryAdapter(new ArrayList());
                historyAdapter.setDispatcher(new CallbackDispatcher(historyFragment, 23));
                // The row's close button (id R.id.iv_icon), clicks closer than 500 ms apart dropped.
                ItemClickUtilsKt.addOnDebouncedChildClick(historyAdapter, R.id.iv_icon, 500L, new BookmarkMenuListener(historyFragment, 1));
                return historyAdapter;
        }
    }
}
