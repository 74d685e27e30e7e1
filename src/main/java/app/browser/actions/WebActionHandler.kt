/*
 * Three-argument callback whose ordinal picks the action on its owner. Ordinal 0 passes a
 * category, a string and a flag to the WebFragment view model's selectCategory. Ordinal 1 saves a
 * bookmark for a title and url and confirms it with a snackbar, or shows an already-exists toast.
 * Any other value tells ShortUserActivity to load more videos when the reported position nears the
 * end of its adapter.
 */
package app.browser.actions

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.bookmark.ui.Bookmark
import app.bookmark.ui.BookmarkType
import app.core.AppContext
import app.data.BookmarkEntity
import app.data.NewsCategory
import app.time.DateUtils
import app.util2.ToastHelper
import app.util2.UiUtils
import com.google.android.material.snackbar.Snackbar
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.video.ShortUserActivity
import java.lang.ref.WeakReference
import kotlin.Function3
import kotlinx.coroutines.launch
import startup.AppInitializer

/**
 * Three-argument callback whose action is selected by [ordinal];
 * [owner] is the fragment or activity the action works on.
 */
class WebActionHandler(
    private val ordinal: Int,
    private val owner: Any
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (ordinal) {
            0 -> (owner as WebFragment).viewModel.selectCategory(
                p1 as NewsCategory?, p2 as String, p3 as Boolean
            )
            1 -> {
                val wf = owner as WebFragment
                // A non-null p1 skips saving and falls through to the already-exists toast.
                val pointer = p1 as BookmarkEntity?
                val title = p2 as String
                val url = p3 as String
                if (pointer == null) {
                    // With no context, nothing is saved or shown.
                    val ctx = wf.context ?: return
                    // The new bookmark goes into the current folder, and that folder's title fills
                    // the confirmation text.
                    val existingId = Bookmark.currentFolder().title()
                    val cat = Bookmark.currentFolder().id()
                    
                    val bm = newBookmark(
                        AppInitializer.getUserId(),
                        BookmarkType.URL,
                        title,
                        url,
                        Bookmark.sortOrder(AppContext.get()),
                        cat,
                        null,
                        timestamp = DateUtils.now()
                    )
                    // The insert is launched on the app scope and not awaited, so the snackbar
                    // appears without waiting for it.
                    UiUtils.appScope.launch { Bookmark.insert(bm) }

                    // The snackbar is attached to overlayContainer; binding!! requires the
                    // fragment's view binding to exist.
                    val anchor = wf.binding!!.overlayContainer
                    // Margins are converted to pixels: 52dp at the bottom and 18dp on each side.
                    val view = UiUtils.dpToPx(52)
                    val s = UiUtils.dpToPx(18)
                    val end = UiUtils.dpToPx(18)
                    val txt = wf.getString(R.string.bookmarkAdded, existingId)
                    val actn = wf.getString(R.string.undo)
                    val color = ContextCompat.getColor(ctx, R.color.colorPrimary)
                    val call = BookmarkActionListener(wf, ctx, bm, 0)

                    // Confirmation snackbar with an action button
                    val snackBar = Snackbar.make(anchor, txt, Snackbar.LENGTH_LONG)
                    val snack = WeakReference(snackBar).get()!!
                    val snackView = snack.view
                    snackView.setBackgroundResource(R.drawable.browser_background)
                    
                    val paddingTop = s
                    // Each margin is set only when it is non-zero, so a zero value keeps the
                    // layout's own margin.
                    if ((view != 0) || (paddingTop != 0) || (end != 0)) {
                        val layoutParams = snackView.layoutParams as ViewGroup.MarginLayoutParams
                        if (view != 0) layoutParams.bottomMargin = view
                        if (paddingTop != 0) layoutParams.leftMargin = paddingTop
                        if (end != 0) layoutParams.rightMargin = end
                        snackView.layoutParams = layoutParams
                    }
                    
                    // The action button, labelled with the undo string and handled by
                    // BookmarkActionListener, is added only for a non-empty label.
                    if (actn.isNotEmpty()) {
                        if (color != -0x1000001) {
                            snack.setActionTextColor(color)
                        }
                        snack.setAction(actn, call)
                    }
                    snack.show()
                    // Returning here keeps the already-exists toast from showing after a
                    // successful save.
                    return
                }
                ToastHelper.show(R.string.bookmarkAlreadyExist)
            }
            else -> {
                val activity = owner as ShortUserActivity
                // p3 is used as the current position. With 20 items, any position from 16 upward
                // calls loadVideos, and it does so again on every such call.
                val p = p3 as Int
                if (p >= activity.adapter.itemCount - 4) {
                    activity.viewModel.loadVideos()
                }
            }
        }
    }
}
