package history;

import Bb.y_2;
import Mb.E_2;
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the bound row's index, url, current ref value and title to the row's RandomImageView.
 */
public final class BindBookmarkImageCoroutine extends sb.h_2 implements Function2 {


    public final ItemHistoryBinding binding;
    public final String url;
    public final y_2 ref;
    public final String title;
    public final int index;

    public BindBookmarkImageCoroutine(ItemHistoryBinding binding, String url, y_2 ref, String title, int index, qb.c_2 completion) {
        super(2, completion);
        this.binding = binding;
        this.url = url;
        this.ref = ref;
        this.title = title;
        this.index = index;
    }

    /**
     * Only the captured fields are copied. The scope is not kept.
     */
    @Override
    public final qb.c_2 f(Object scope, qb.c_2 completion) {
        String title = this.title;
        return new BindBookmarkImageCoroutine(this.binding, this.url, this.ref, title, this.index, completion);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);
        RandomImageView randomImageView = this.binding.image;
        // ref.n is read when the body runs, not when the coroutine is built, so later changes to
        // ref are picked up. A non-String value throws ClassCastException.
        String refValue = (String) this.ref.n;
        String title = this.title;
        randomImageView.showRandomImage(this.index, this.url, refValue, title);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BindBookmarkImageCoroutine) f((E_2) scope, (qb.c_2) completion)).i(Unit.INSTANCE);
    }
}
