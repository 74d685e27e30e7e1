/*
 * Coroutine body that reports on a list of URLs. A non-empty list shows the videos_cleared toast.
 * An empty list instead writes the given message into the binding's viewCount text. It does not
 * suspend and returns Unit.
 */
package app.dialog;

import app.ui.Toasts;

import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class VideoListEmptyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only whether it is empty is read; the list is never changed.
     */
    public final List urls;
    public final ItemVideoListBinding binding;
    public final String emptyMessage;

    public VideoListEmptyJob(List list, ItemVideoListBinding itemVideoListBinding, String str, Continuation continuation2) {
        super(2, continuation2);
        this.urls = list;
        this.binding = itemVideoListBinding;
        this.emptyMessage = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ItemVideoListBinding itemVideoListBinding = this.binding;
        String str = this.emptyMessage;
        return new VideoListEmptyJob(this.urls, itemVideoListBinding, str, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoListEmptyJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        List list = this.urls;
        // A null list throws here, before either branch runs.
        if (!list.isEmpty()) {
            Toasts.show(R.string.videos_cleared);
        } else {
            // The message replaces whatever viewCount showed before; nothing is appended, and the
            // toast is not shown on this path.
            this.binding.viewCount.setText(this.emptyMessage);
        }
        return Unit.INSTANCE;
    }
}
