/*
 * Coroutine body that draws a bookmark row's image by passing index, url, the shared ref's current
 * value and title to the binding's RandomImageView. It does not suspend and returns Unit.
 */
package history;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BindBookmarkImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final ItemHistoryBinding binding;
    public final String url;
    public final Ref.ObjectRef ref;
    public final String title;
    public final int index;

    public BindBookmarkImageCoroutine(ItemHistoryBinding binding, String url, Ref.ObjectRef ref, String title, int index, Continuation completion) {
        super(2, completion);
        this.binding = binding;
        this.url = url;
        this.ref = ref;
        this.title = title;
        this.index = index;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        String title = this.title;
        // The copy holds the same ref object, so every run reads whatever that ref contains at the
        // moment it runs.
        return new BindBookmarkImageCoroutine(this.binding, this.url, this.ref, title, this.index, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RandomImageView randomImageView = this.binding.image;
        // The ref is read when the body runs, not when the coroutine is built, so writes made
        // before the run are seen; its element must be a String or null, or the cast throws.
        String refValue = (String) this.ref.element;
        String title = this.title;
        randomImageView.showRandomImage(this.index, this.url, refValue, title);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BindBookmarkImageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
