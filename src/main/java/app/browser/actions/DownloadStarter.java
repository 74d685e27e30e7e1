package app.browser.actions;

import app.data.DownloadData;

import app.download.DownloadLauncher;

import com.web.devbroodyy.max.browser.download.model.VideoInfo;

import i.i_2;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;

import com.web.devbroodyy.max.browser.download.DownloadService;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts the download of a video, unless the first known download has a state other than 4.
 */
public final class DownloadStarter extends sb.h_2 implements Function2 {
    public final Bb.y_2 downloadsRef;
    public final ArrayList videos;
    public final FragmentActivity hostActivity;
    public final WebFragment fragment;
    public final Bb.y_2 nameRef;
    public final Bb.y_2 urlRef;
    public final VideoInfo video;

    public DownloadStarter(Bb.y_2 downloadsRef, ArrayList videos, FragmentActivity hostActivity, WebFragment fragment, Bb.y_2 nameRef, Bb.y_2 urlRef, VideoInfo video, qb.c_2 completion) {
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
    public final qb.c_2 f(Object value, qb.c_2 completion) {
        Bb.y_2 urlRef = this.urlRef;
        VideoInfo video = this.video;
        return new DownloadStarter(downloadsRef, videos, hostActivity, fragment, nameRef, urlRef, video, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy bound to the given continuation and runs its body with
        // Unit.
        return ((DownloadStarter) f((Mb.E_2) scope, (qb.c_2) continuation)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 singletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);

        List items = (List) this.downloadsRef.n;
        // Only the first entry of a non-empty downloads list is checked: any stateType but 4
        // blocks the start with a toast, and an empty list always proceeds.
        if (!items.isEmpty() && ((DownloadData) ((List) this.downloadsRef.n).get(0)).stateType != 4) {
            ToastHelper.show(2131951851);
        } else {
            // Only the first video is used; an empty videos list throws IndexOutOfBoundsException.
            ArrayList<VideoInfo> list = (ArrayList<VideoInfo>) this.videos;
            if (list.get(0).fileList != null) {
                ArrayList<String> list2 = list.get(0).fileList;
                if (list2 != null) {
                    Activity host = this.fragment.getActivity();
                    // The list download needs a live activity; a finishing or destroyed one skips
                    // it without a toast.
                    if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                        DownloadLauncher launcher = DownloadService.launcher;
                        // The activity must be an i_2, or the cast throws ClassCastException.
                        i_2 activity = (i_2) host;
                        String fileName = (String) this.nameRef.n;
                        String url = (String) this.urlRef.n;
                        long fileSize = this.video.fileSize;
                        Long sizeObj = new Long(fileSize);
                        // The size comes from this.video, not the first list entry; 0 is passed as
                        // null, while 1048576 passes as 1048576L.
                        DownloadLauncher.startList(activity, fileName, url, list2, sizeObj.longValue() == 0L ? null : sizeObj);
                    }
                }
            } else {
                DownloadLauncher launcher = DownloadService.launcher;
                VideoInfo info = list.get(0);
                String title = info.title;
                // A null title or name is passed on as an empty string.
                String safeTitle = title == null ? "" : title;
                VideoInfo info2 = list.get(0);
                String name = info2.name;
                String safeName = name != null ? name : "";
                long fileSize2 = list.get(0).fileSize;
                // This branch uses hostActivity and the first entry's size, with no liveness
                // check.
                DownloadLauncher.startSingle(this.hostActivity, safeTitle, safeName, fileSize2);
            }
        }
        return Unit.INSTANCE;
    }
}
