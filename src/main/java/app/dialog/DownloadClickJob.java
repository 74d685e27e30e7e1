/*
 * Coroutine body that acts on one video entry, choosing by the data's stateType. For stateType 2
 * it pauses the service task with that taskId. For any other value it resets the video's progress,
 * refreshes its adapter row, launches a download notification and starts the download service. The
 * service is started only while the dialog fragment still has an activity. It never suspends and
 * returns Unit.
 */
package app.dialog;

import app.download.DownloadNotifications;

import com.web.devbroodyy.max.browser.download.DownloadService;

import com.web.devbroodyy.max.browser.download.model.VideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.data.DownloadData item;
    /**
     * Its progress is set to zero, and it is handed to the download service on the start path.
     */
    public final VideoInfo owner;
    public final VideoInfoAdapter adapter;
    public final VideoListViewHolder holder;
    public final DetectDialog fragment;

    public DownloadClickJob(app.data.DownloadData downloadData, VideoInfo videoInfo, VideoInfoAdapter videoInfoAdapter, VideoListViewHolder videoListViewHolder, DetectDialog detectDialog, Continuation continuation2) {
        super(2, continuation2);
        this.item = downloadData;
        this.owner = videoInfo;
        this.adapter = videoInfoAdapter;
        this.holder = videoListViewHolder;
        this.fragment = detectDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        VideoListViewHolder videoListViewHolder = this.holder;
        DetectDialog detectDialog = this.fragment;
        return new DownloadClickJob(this.item, this.owner, this.adapter, videoListViewHolder, detectDialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadClickJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.data.DownloadData downloadData = this.item;
        // Only the exact value 2 takes the pause path; every other value, including unexpected
        // ones, starts a download.
        if (downloadData.stateType == 2) {
            DownloadService.pause(downloadData.taskId);
        } else {
            // Progress is reset before the row is refreshed, so any rebind of that row reads the
            // reset value.
            this.owner.progress = 0;
            // The position is read when the body runs, not when the job was built, so the row
            // refreshed is where the holder sits now.
            int layoutPosition = this.holder.getLayoutPosition();
            VideoInfoAdapter videoInfoAdapter = this.adapter;
            videoInfoAdapter.notifyItemChanged(layoutPosition);
            // The notification is launched even when the fragment is detached; only the service
            // start below needs an activity.
            DownloadNotifications.INSTANCE.launchDownload(downloadData.fileName, downloadData.url);
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached. Then no service starts,
            // though the progress and notification were already changed.
            if (activity != null) {
                DownloadService.start(activity, downloadData.fileName, downloadData.url, this.owner);
            }
        }
        return Unit.INSTANCE;
    }
}
