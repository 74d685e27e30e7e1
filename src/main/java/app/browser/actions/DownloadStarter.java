package app.browser.actions;

import app.data.DownloadData;

import app.download.DownloadLauncher;

import com.web.devbroodyy.max.browser.download.model.VideoInfo;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;

import com.web.devbroodyy.max.browser.download.DownloadService;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import com.web.devbroodyy.max.browser.R;

/**
 * Starts the download of a video, unless the first known download has a state other than 4.
 */
public final class DownloadStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ObjectRef boxes are read only when invokeSuspend runs, so it sees whatever the creator
     * stored in them up to that point, not their values at construction.
     */
    public final Ref.ObjectRef downloadsRef;
    public final ArrayList videos;
    public final FragmentActivity hostActivity;
    public final WebFragment fragment;
    public final Ref.ObjectRef nameRef;
    public final Ref.ObjectRef urlRef;
    public final VideoInfo video;

    public DownloadStarter(Ref.ObjectRef downloadsRef, ArrayList videos, FragmentActivity hostActivity, WebFragment fragment, Ref.ObjectRef nameRef, Ref.ObjectRef urlRef, VideoInfo video, Continuation completion) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, completion);
        this.downloadsRef = downloadsRef;
        this.videos = videos;
        this.hostActivity = hostActivity;
        this.fragment = fragment;
        this.nameRef = nameRef;
        this.urlRef = urlRef;
        this.video = video;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored. Every captured field is copied into a fresh instance
        // bound to the new completion, so each invoke runs on its own instance.
        Ref.ObjectRef urlRef = this.urlRef;
        VideoInfo video = this.video;
        return new DownloadStarter(downloadsRef, videos, hostActivity, fragment, nameRef, urlRef, video, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope. The body runs right away with Unit as its result.
        return ((DownloadStarter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any download logic runs.
        ResultKt.throwOnFailure(result);

        List items = (List) this.downloadsRef.element;
        // Only the first entry is checked. For example, an empty list or one starting with state 4
        // goes on to start a download, while a first entry with state 2 only shows the toast. The
        // list itself must be non-null.
        if (!items.isEmpty() && ((DownloadData) ((List) this.downloadsRef.element).get(0)).stateType != 4) {
            ToastHelper.show(R.string.download_already_running);
        } else {
            // Only the first video is used, and an empty list throws IndexOutOfBoundsException at
            // get(0).
            ArrayList<VideoInfo> list = (ArrayList<VideoInfo>) this.videos;
            // A non-null fileList takes the multi-file path; otherwise a single download starts.
            if (list.get(0).fileList != null) {
                ArrayList<String> list2 = list.get(0).fileList;
                if (list2 != null) {
                    Activity host = this.fragment.getActivity();
                    // This path needs the fragment's activity to be present and alive; if it is
                    // not, nothing starts and no message is shown.
                    if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                        DownloadLauncher launcher = DownloadService.launcher;
                        // The activity must be an AppCompatActivity, or the cast throws ClassCastException.
                        AppCompatActivity activity = (AppCompatActivity) host;
                        String fileName = (String) this.nameRef.element;
                        String url = (String) this.urlRef.element;
                        long fileSize = this.video.fileSize;
                        Long sizeObj = new Long(fileSize);
                        // A size of 0 is passed as null; for example, 0 becomes null while 1048576
                        // is passed as that boxed value.
                        DownloadLauncher.startList(activity, fileName, url, list2, sizeObj.longValue() == 0L ? null : sizeObj);
                    }
                }
            } else {
                DownloadLauncher launcher = DownloadService.launcher;
                VideoInfo info = list.get(0);
                String title = info.title;
                // A null title or name becomes an empty string, while fileSize is passed
                // unchanged, even when it is 0.
                String safeTitle = title == null ? "" : title;
                VideoInfo info2 = list.get(0);
                String name = info2.getName();
                String safeName = name != null ? name : "";
                long fileSize2 = list.get(0).fileSize;
                // This path uses the captured hostActivity and does not check whether it is
                // finishing or destroyed.
                DownloadLauncher.startSingle(this.hostActivity, safeTitle, safeName, fileSize2);
            }
        }
        // Every path returns Unit, so this body never suspends.
        return Unit.INSTANCE;
    }
}
