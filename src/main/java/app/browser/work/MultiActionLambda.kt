/*
 * One Function1 that dispatches on actionId to one of many unrelated UI actions. target and
 * payload are fixed at construction, and p1 is supplied at invoke time; each case casts them to
 * the types it needs. A mismatched id and argument types therefore fails with ClassCastException
 * only when invoked. Instances are handed out as click listeners and callbacks. Some cases build
 * further work: case 19 installs a case 18 listener, and others hand off to ActionRunner,
 * ActionFunction or a coroutine.
 */
package app.browser.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.EventReporter
import app.anim.ClickCallback
import app.choice.UiCallbackHandler
import app.clean.LanguageAdapter
import kotlin.jvm.internal.Ref
import app.data.AudioEntry
import app.data.BookmarkEntity
import app.data.DownloadData
import app.data.ListItem
import app.data.NewsArticle
import app.download.DownloadChooserDialog
import app.download.DownloadDetectorDialog
import app.download.DownloadOptionsDialog
import app.download.ResolutionSingleAdapter
import app.drama.DramaHistoryItem
import app.filelist.FileAdapter
import app.filelist.FileHolder
import app.files.CacheEntry
import app.files.FileCategory
import app.handler.TimeoutHandler
import app.location.PermissionError
import app.location.PermissionManagerHolder
import app.location.PermissionResultCallback
import news.list.Formats
import news.list.NewsCategoryFragment
import news.list.NewsMidAdapter
import news.list.NewsMidItemClickCoroutine
import app.news.NewsMidOptionsHandler
import news.adapter.NewsAdapter
import app.newsfeed.NewsHolder
import app.permission.HttpRequestBuilder
import app.search.SearchEngineAdapter
import app.settings.TabManager
import app.startup2.ActionRunner
import app.ui.handlers.ActionFunction
import app.ui.list.BaseNewsAdapter
import app.ui.list.NewsViewHolder
import app.util.PathUtils
import app.util2.AppUtils
import app.util2.MmkvStore
import app.util2.SearchEngineItem
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.view.ViewFinder
import app.webstore.DetailAdapter
import web.recommend.adapter.DetailViewHolder
import com.app.navigation.ShowCollections
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityGarbageBinding
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListHeaderBinding
import com.web.devbroodyy.max.browser.databinding.LayoutVideoPlayerControllerBinding
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import com.web.devbroodyy.max.browser.notify.FloatingWindowService
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.SelectBookmarkFolderActivity
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageVM
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import com.web.devbroodyy.max.browser.ui.web.widget.BottomNaviBar
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.launch

class MultiActionLambda(
    val actionId: Int,
    val target: Any?,
    val payload: Any?
) : Function1<Any?, Unit> {

    // ✅ 底部导航栏专用构造器
    constructor(bar: BottomNaviBar, context: Context) : this(4, context, bar)

    /**
     * The meaning of p1 differs per case, and many cases ignore it and use only target and
     * payload.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {

            // ✅ case 0：文件打开操作
            0 -> {
                val fileType = p1 as FileCategory
                val types = FileOpenHelper.openTypes
                val context = target as Context
                val entry = payload as CacheEntry

                // FileCategory ordinals 0 to 4 pick the openTypes entry with the same index; any
                // higher ordinal falls through and opens nothing.
                when (fileType.ordinal) {
                    0 -> FileOpenHelper.openFile(context, types[0], File(entry.path))
                    1 -> FileOpenHelper.openFile(context, types[1], File(entry.path))
                    2 -> FileOpenHelper.openFile(context, types[2], File(entry.path))
                    3 -> FileOpenHelper.openFile(context, types[3], File(entry.path))
                    4 -> FileOpenHelper.openFile(context, types[4], File(entry.path))
                }
            }

            // ✅ case 1：选择文件回调
            1 -> {
                val dialog = target as BookmarkListItem
                val holder = payload as MultiTypeViewHolder
                // The item is found by absoluteAdapterPosition, which is the position in the
                // dialog's own adapter.
                val item = dialog.adapter.getItem(holder.absoluteAdapterPosition) as ListItem?

                val path = when (item) {
                    is DownloadData -> item.filePath
                    is AudioEntry -> item.filePath
                    is data.VideoFile -> item.filePath
                    else -> null
                }

                // Only download, audio and video items yield a path. Any other item, or an empty
                // path, skips pickCallback, but the dialog is dismissed either way.
                if (!path.isNullOrEmpty()) {
                    dialog.pickCallback?.invoke(dialog.itemKey, path)
                }
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }

            // ✅ case 2：视频播放器锁定功能
            2 -> {
                val activity = target as VideoOpenActivity
                val isLocked = (activity.binding as ActivityVideoOpenBinding).playerView.isLocked
                val newLocked = !isLocked

                // isLocked is the state before the toggle: an unlocked player is being locked and
                // shows exo_ic_lock, while a locked one shows lock_fill_icon.
                val newIcon = if (!isLocked) R.drawable.exo_ic_lock else R.drawable.lock_fill_icon
                val ui = payload as LayoutVideoPlayerControllerBinding

                ui.exoPlayLock.setImageResource(newIcon)
                (activity.binding as ActivityVideoOpenBinding).playerView.setLock(newLocked)

                // Locking hides the action row and the playback controls, and unlocking shows
                // them. For example, isLocked == true means the player is being unlocked, so the
                // result is VISIBLE.
                val visibility = if (isLocked) View.VISIBLE else View.GONE

                (activity.binding as ActivityVideoOpenBinding).llAction.visibility = visibility
                ui.exoPosition.visibility = visibility
                ui.exoDuration.visibility = visibility
                ui.exoProgress.visibility = visibility
                ui.exoPlayPause.visibility = visibility
                ui.exoRew2.visibility = visibility
                ui.exoFfwd2.visibility = visibility
                ui.exoPlayOrientation.visibility = visibility
            }

            // ✅ case 3：浮窗位置更新
            3 -> {
                val newX = p1 as Int
                val params = target as WindowManager.LayoutParams
                val service = payload as FloatingWindowService

                // params.x is updated before the layout call, so a failed update still leaves the
                // new x in params for the next successful one.
                params.x = newX
                try {
                    // Any exception from updateViewLayout, such as the view not being attached to
                    // the window manager, is ignored.
                    service.wm.updateViewLayout(service.floatingView, params)
                } catch (_: Exception) { }
            }
            // ✅ case 4：底部导航栏点击
            4 -> {
                val barWeak = payload as BottomNaviBar

                // navigating guards the capture: it is cleared before the capture so repeat taps
                // are ignored, and restored when captureThumbnail returns false or once the
                // switcher opened (ActionRunner kind 8).
                if (barWeak.navigating) {
                    barWeak.navigating = false
                    // ctx is what ActionRunner kind 8 receives once captureThumbnail runs it as
                    // its completion.
                    val ctx = target as Context

                    if (!TabManager.captureThumbnail { ActionRunner(8, ctx, barWeak).invoke() }) {
                        barWeak.navigating = true
                    }
                }
            }

            // ✅ case 5：新闻点击后打开详情页面
            5 -> {
                val home = target as WebHomeView
                val article = payload as NewsArticle
                // Calls MmkvStore.put with Formats.defaultKey() and a fixed string before the home
                // view is cleared.
                MmkvStore.put(
                    Formats.defaultKey(),
                    "opjxkucsRF"
                )

                home.clearContent()
                // The article is identified only by its timestamp when the detail page opens.
                TodayHistoryDetailActivity.openArticle(home.context, article.timestamp)
            }

            // ✅ case 6：布尔结果回调，仅计数为 0 时转发
            6 -> {
                if (p1 as Boolean) {
                    // Only the first result is forwarded: true goes to target and false runs
                    // payload. The count rises on every call, so with count 0 a true calls target
                    // and sets count 1, and a later false is dropped while the count stays above
                    // 0.
                    if (AppUtils.storageCallbackCount == 0) {
                        @Suppress("UNCHECKED_CAST")
                        (target as Function1<Boolean, Unit>).invoke(true)
                    }
                    AppUtils.storageCallbackCount++
                } else {
                    if (AppUtils.storageCallbackCount == 0) {
                        @Suppress("UNCHECKED_CAST")
                        (payload as Function0<Unit>).invoke()
                    }
                    AppUtils.storageCallbackCount++
                }
            }

            // ✅ case 7：列表项点击
            7 -> {
                val view = p1 as View
                val holder = target as NewsViewHolder
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter position, for example
                // while it is being removed, so the click is dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    val adapter = payload as BaseNewsAdapter
                    // Guards against a position that is stale after the list shrank.
                    if (pos < adapter.itemCount) {
                        adapter.onItemClickListener?.onItemClick(pos, view)
                    }
                }
            }

            // ✅ case 8：权限请求出错回调
            8 -> {
                val error = p1 as PermissionError
                val self = target as HttpRequestBuilder
                (self.handler as TimeoutHandler).removeMessages(1)
                val flag = self.timedOut as BooleanArray
                // flag[0] makes error delivery one-shot. The first call sets it, cancels the
                // timeout and passes the error to payload; any call after the flag is already true
                // does nothing.
                if (!flag[0]) {
                    flag[0] = true
                    self.cancelTimeout()
                    @Suppress("UNCHECKED_CAST")
                    (payload as Function1<Any?, Unit>).invoke(error)
                }
            }

            // ✅ case 9：定位权限申请流程
            9 -> {
                val error = p1 as PermissionError
                @Suppress("UNCHECKED_CAST")
                val weakRef = target as WeakReference<Activity?>
                // The activity is held weakly and may already be collected, so it can be null
                // here.
                val activity = weakRef.get()

                @Suppress("UNCHECKED_CAST")
                val callback = payload as Function1<Any?, Unit>

                // A new location permission request is made only for a live activity that
                // HttpRequestBuilder.canRequest allows. The return skips both fallbacks below.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val pm = PermissionManagerHolder.instance
                    if (HttpRequestBuilder.canRequest(activity)) {
                        pm.request(activity, true, PermissionResultCallback(1, callback), UiCallbackHandler(1))
                        return
                    }
                }

                // A timeout reports null to the callback. Any other error opens the system
                // location settings instead and leaves the callback uncalled.
                if (error == PermissionError.PERMISSION_TIME_OUT) {
                    callback.invoke(null)
                } else {
                    try {
                        // With no activity the call is skipped. An exception from startActivity,
                        // such as no handler for the intent, is ignored.
                        activity?.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (_: Exception) { }
                }

            }

            // ✅ case 10：打开书签目录选择页面
            10 -> {
                val activity = target as BookmarkCreateActivity
                val folderId = activity.bookmarkFolderSelector

                // bookmarkFolderSelector is used as a launcher; when it is null the tap does
                // nothing.
                if (folderId != null) {
                    val parentId = payload as BookmarkEntity?
                    val id = parentId?.getParentId() ?: "impNxrAWCs"
                    // ShowCollections.items() is emptied before the folder picker starts.
                    ShowCollections.items().clear()

                    val intent = Intent(activity, SelectBookmarkFolderActivity::class.java)
                    // The extra carries the parent id of the given bookmark, or the fixed fallback
                    // string when there is no bookmark or no parent id.
                    intent.putExtra("nNFgQkJdLT", id)
                    folderId.launch(intent)
                }
            }

            // ✅ case 11：命名下载文件点击
            11 -> {
                val textView = target as DialogDownloadTipBinding
                // ref starts as the full name and is passed to ActionFunction, so that step works
                // on the same holder.
                val ref = Ref.ObjectRef<Any?>()
                val name = textView.coverText.text.toString()
                ref.element = name

                // When an extension is found, the dot before it and the extension are cut off. For
                // example, if extension returns "mp4" for "clip.mp4", lastIndexOf gives 5 and
                // substring(0, 4) gives "clip".
                val bottomPart = PathUtils.extension(name)
                val cleaned = if (bottomPart.isNotEmpty()) {
                    val index = (ref.element as CharSequence).lastIndexOf(bottomPart)
                    (ref.element as String).substring(0, index - 1)
                } else {
                    // Without an extension the full name is shown unchanged.
                    ref.element
                }

                val chooserDialog = payload as DownloadChooserDialog
                // If the chooser dialog has no activity, for example after it detached, no options
                // dialog is shown.
                chooserDialog.activity?.let { activity ->
                    DownloadOptionsDialog().apply {
                        // ActionFunction kind 7 receives the extension, the shared ref and the
                        // chooser dialog, and handles the result of the options dialog.
                        setup(cleaned as String) { ActionFunction(bottomPart, ref, chooserDialog, 7).invoke(it) }
                    }.showDialog(activity.supportFragmentManager)
                }

            }
            // ✅ case 12：分辨率选择适配器点击
            12 -> {
                val holder = target as MultiTypeViewHolder
                val adapter = payload as ResolutionSingleAdapter

                val index = holder.layoutPosition
                val selected = adapter.getItem(index)
                adapter.selectedVideo = selected as? VideoInfo
                adapter.notifyDataSetChanged()
            }

            // ✅ case13：下载资源提示组件事件
            13 -> {
                val dialog = target as DialogDownloadTipBinding
                val ref = Ref.ObjectRef<Any?>()
                val resource = dialog.coverText.text.toString()
                ref.element = resource

                // Same name splitting as case 11, for example "clip.mp4" becomes "clip", but the
                // result goes to ActionFunction kind 8 with the detector dialog.
                val suffix = PathUtils.extension(resource)
                val name = if (suffix.isNotEmpty()) {
                    val i = (ref.element as CharSequence).lastIndexOf(suffix)
                    (ref.element as String).substring(0, i - 1)
                } else {
                    ref.element
                }

                val detector = payload as DownloadDetectorDialog
                detector.activity?.let {
                    val optionDialog = DownloadOptionsDialog()
                    optionDialog.setup(name as String) { ActionFunction(suffix, ref, detector, 8).invoke(it) }
                    optionDialog.showDialog(it.supportFragmentManager)
                }

            }

            // ✅ case14：历史记录 item 标题设置
            14 -> {
                val text = p1 as CharSequence?
                val binding = target as ItemDramaHistoryBinding
                val item = payload as DramaHistoryItem
                // A null text falls back to the stored title of the history item.
                binding.titleText.text = text ?: item.title
            }

            // ✅ case 15：打开文件
            15 -> {
                val view = p1 as View
                val context = view.context
                val holder = payload as FileHolder
                val pos = holder.layoutPosition
                val adapter = target as FileAdapter
                // The entry is taken at the holder's layoutPosition. The bundle tags the open
                // request with KEY_TAG set to TAG_FILES.
                val entry = adapter.getItem(pos) as CacheEntry
                FileOpenHelper.openEntry(context, entry, androidx.core.os.bundleOf("KEY_TAG" to "TAG_FILES"))
            }
            // ✅ case 16：垃圾清理按钮点击
            16 -> {
                val binding = target as ActivityGarbageBinding
                // The clean button is disabled before cleaning starts, so repeated taps cannot
                // start a second clean.
                binding.cleanButton.isEnabled = false
                val activity = payload as GarbageActivity

                val vm = activity.viewModel as GarbageVM
                // The ClickCallback built from the activity and 0 is what vm.clean receives.
                val uiCallback = (::ClickCallback)(activity, 0)
                vm.clean(uiCallback)
            }

            // ✅ case 17：语言适配器选中项切换
            17 -> {
                // The whole list is refreshed so that both the previously selected row and the new
                // one redraw.
                val index = (payload as MultiTypeViewHolder).position
                val adapter = target as LanguageAdapter
                adapter.selectedPosition = index
                adapter.notifyDataSetChanged()
            }

            // ✅ case 18：文章点击跳转详情
            18 -> {
                val fragment = target as NewsCategoryFragment
                val item = payload as NewsArticle

                // requireActivity throws if the fragment is no longer attached.
                val activity = fragment.requireActivity()
                TodayHistoryDetailActivity.openArticle(activity, item.timestamp)
            }

            // ✅ case 19：新闻列表头部数据绑定
            19 -> {
                val article = p1 as NewsArticle?
                val binding = target as ItemNewsListHeaderBinding
                val root = binding.root

                // A null article hides the header row; otherwise it is filled and made visible.
                if (article != null) {
                    val title = binding.thirdText
                    val cover = binding.image

                    title.text = article.title
                    val fragment = payload as NewsCategoryFragment
                    // The category label comes from NewsVM for the article's category.
                    val vm = (fragment.viewModel as NewsVM).categoryLabel(article.category)
                    binding.secondText.text = vm

                    // Any exception from the Glide load is swallowed, so the rest of the header is
                    // still bound.
                    kotlin.runCatching {
                        Glide.with(cover)
                            .load(article.image)
                            .placeholder(R.drawable.glide_error)
                            .into(cover)
                    }

                    // Each bind replaces the root's click listener with a case 18 instance for
                    // this fragment and article.
                    ViewFinder.onClick(root, MultiActionLambda(18, fragment, article))
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.GONE
                }

            }

            // ✅ case 20：新闻列表点击项跳转详情
            20 -> {
                val view = p1 as View
                val adapter = target as NewsMidAdapter
                // The previous click job is cancelled first, so only the latest tap's coroutine
                // keeps running.
                adapter.job?.cancel(null)
                // The coroutine block is built from the view, the adapter and the holder, with no
                // continuation, and its job is kept on the adapter so the next tap can cancel it.
                val script = (::NewsMidItemClickCoroutine)(view, adapter, payload as MultiTypeViewHolder, null)
                adapter.job = adapter.scope.launch(block = script)

            }

            // ✅ case 21：推荐列表菜单项点击
            21 -> {
                val view = payload as View
                // The menu option is identified by the clicked view's id.
                val tag = view.id
                val handler = target as NewsMidOptionsHandler

                // The two ids in the first branch only close the menu, and the third also shows a
                // toast; any other id does nothing.
                when  {
                    tag == R.id.option_turn_off_related ||
                            tag == R.id.option_refresh_feed -> {
                        handler.close()
                    }
                    tag == R.id.option_more_from_outbrain -> {
                        handler.close()
                        ToastHelper.show(R.string.slogn2)
                    }
                }
            }

            // ✅ case 22：点击文章项并打开详情页面
            22 -> {
                val timestamp = (payload as NewsArticle). timestamp
                val activity = target as TodayHistoryDetailActivity
                TodayHistoryDetailActivity.openArticle(activity, timestamp)
                // The current detail activity finishes after the new one starts, so Back does not
                // return to the previous article.
                activity.finish()
            }

            // ✅ case 23：点击文章项跳转详情页面
            23 -> {
                val article = payload as NewsArticle
                val activity = target as TodayHistoryListActivity
                // Unlike case 22, the list activity stays open beneath the detail page.
                TodayHistoryDetailActivity.openArticle(activity, article.timestamp)
            }

            // ✅ case 24：删除新闻项
            24 -> {
                // Calls MmkvStore.put with the current time and a fixed string before the item is
                // removed.
                MmkvStore.put(
                    System.currentTimeMillis(),
                    "cdeBkmDtaQ"
                )
                val adapter = target as NewsAdapter
                // A new list is built because submitList compares against the current list; the
                // same mutated instance would not be diffed.
                val items = ArrayList(adapter.currentList)
                val articleHolder = payload as NewsHolder
                items. removeAt(articleHolder.layoutPosition)
                adapter.submitList(items)
            }

            // ✅ case 25：网页应用添加状态变化后刷新条目
            25 -> {
                val oldAdded = p1 as Boolean
                // The event is logged only when p1 is true; the row is redrawn either way.
                if (oldAdded) {
                    EventReporter.log("ZB_webstore_add", null)
                }
                val holder = payload as DetailViewHolder
                val adapter = target as DetailAdapter
                // Only the holder's row is rebound.
                adapter.notifyItemChanged(holder.layoutPosition)
            }

            // ✅ case 默认：搜索引擎项被选中
            else -> {
                // Every actionId not listed above, such as 26 or a negative value, lands here.
                val holder = payload as MultiTypeViewHolder
                val adapter = target as SearchEngineAdapter

                // A non-SearchEngineItem at that position sets selectedEngine to null, and the
                // whole list is then redrawn.
                adapter.selectedEngine = adapter.getItem(holder.layoutPosition) as SearchEngineItem?
                adapter.notifyDataSetChanged()
            }
        }
    }
}
