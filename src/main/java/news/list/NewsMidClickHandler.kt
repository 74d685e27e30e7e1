/*
 * Handles the news screen's one-argument callbacks in a single class. The action is picked by
 * kind, and the argument is cast to what that kind expects, so a wrong type throws
 * ClassCastException. Kinds 0 to 2 react to view clicks, kinds 3 to 6 react to load results, kinds
 * 7 to 9 react to row actions, and kind 10 reacts to scroll data. Every other kind scrolls to the
 * top. List changes always copy the adapter's current list, edit the copy and submit it. State
 * shared across kinds lives on the activity: lastPosition, retryCount3, isInitialLoad and
 * isRefreshing.
 */
package news.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.NewsArticle
import app.lazy.LazyProvider
import app.news.model.NewsAdSlot
import app.util2.AppUtils
import app.util2.MmkvStore
import app.util2.ToastHelper
import ads.AdManager
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * kind is fixed when the handler is built, so each instance runs one branch. The else branch
 * covers every kind outside 0 to 10.
 */
class NewsMidClickHandler(val activity: NewsMidActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 differ only in the flag they pass to showBackHomeAd.
            0 -> {
                val it = p1 as View
                val noId = NewsMidActivity.NO_ID
                activity.showBackHomeAd(false)
            }

            1 -> {
                val it = p1 as View
                val noId = NewsMidActivity.NO_ID
                activity.showBackHomeAd(true)
            }

            2 -> {
                val view = p1 as View
                val noId = NewsMidActivity.NO_ID
                // The menu holds a single entry, and MenuClickListener kind 1 gets this same list
                // and popup.
                val menuItems = mutableListOf<String>()
                val clearCacheText = activity.getString(R.string.menu_clear_cache)
                menuItems.add(clearCacheText)

                val popupMenu = MenuPopup(activity, menuItems)
                popupMenu.onMenuItemClickListener =
                    MenuClickListener(
                        popupMenu,
                        menuItems,
                        activity,
                        1
                    )

                // The popup is always anchored to ivTitleMore, not to the view passed in.
                val customButton2: View = activity.binding.ivTitleMore
                val location = IntArray(2)
                customButton2.getLocationOnScreen(location)
                // getLocationOnScreen puts x in index 0 and the view's top y in index 1, both in
                // screen pixels.
                val y = location[1]

                // Open the menu above the anchor when it sits in the lower half of the screen
                val screenHeight = activity.resources.displayMetrics.heightPixels
                // On a 2400-pixel-tall display the split is 1200. An anchor at y 1500 opens the
                // menu above it, while one at exactly 1200 still drops down.
                if (y > screenHeight / 2) {
                    popupMenu.showAbove(customButton2)
                } else {
                    popupMenu.showAsDropDown(customButton2)
                }
            }

            3 -> {
                val article = p1 as NewsArticle?
                val noId = NewsMidActivity.NO_ID
                // The spinner stops before the null check, so a null article still ends the
                // refresh indicator.
                activity.binding.swipeRefreshLayout.setRefreshing(false)
                article?.let { newArticle: NewsArticle ->
                    val currentAdapterList =
                        activity.adapter.getCurrentList().toMutableList()
                    // Kind 3 appends the article as a slot 0 row at the end and keeps every
                    // existing row.
                    currentAdapterList.add(
                        NewsAdSlot(
                            newArticle,
                            0
                        )
                    )
                    activity.adapter.submitList(currentAdapterList)
                }
            }

            4 -> {
                val article = p1 as NewsArticle?
                val noId = NewsMidActivity.NO_ID
                activity.binding.swipeRefreshLayout.setRefreshing(false)

                article?.let { firstArticle: NewsArticle ->
                    val firstArticleSlot = NewsAdSlot(firstArticle, 0)
                    val secondArticleSlot = NewsAdSlot(firstArticle, 1)

                    val currentAdapterList =
                        activity.adapter.getCurrentList().toMutableList()

                    // Kind 4 puts the same article in positions 0 and 1, as slots 0 and 1. An
                    // empty list becomes two rows. A one-row list has row 0 replaced and slot 1
                    // appended. A five-row list has rows 0 and 1 replaced, and the other three are
                    // kept.
                    if (currentAdapterList.isNotEmpty()) {
                        currentAdapterList[0] = firstArticleSlot
                        if (currentAdapterList.size > 1) {
                            currentAdapterList[1] = secondArticleSlot
                        } else {
                            currentAdapterList.add(secondArticleSlot)
                        }
                    } else {
                        currentAdapterList.add(firstArticleSlot)
                        currentAdapterList.add(secondArticleSlot)
                    }

                    // IntRef lets the coroutine launched below read the index chosen here. It
                    // stays -1 when no open ad is available.
                    val insertPosition = Ref.IntRef()
                    insertPosition.element = -1
                    // With two rows after the step above, the ad row goes to index 2. That is
                    // ahead of any slot 13 or slot 14 row appended later.
                    if (AdManager.isOpenAdAvailable()) {
                        // This is the index of the ad row added below. lastPosition keeps it so
                        // kind 10 spaces later ad rows from this one.
                        insertPosition.element = currentAdapterList.size
                        activity.lastPosition = insertPosition.element
                        currentAdapterList.add(NewsAdSlot(true))
                    }

                    // Both stored times are epoch milliseconds, and -1 means none is stored. The
                    // window is one day, 86,400,000 ms. The slot 14 path is taken when this time
                    // is within the last day or checkNotificationPermission(true) returns true;
                    // otherwise a slot 13 row is appended.
                    val storedTime = MmkvStore.getLong("UeubENpgJo", -1L)
                    if ((storedTime >= 0 && (System.currentTimeMillis() - storedTime <= TimeUnit.DAYS.toMillis(
                            1L
                        )))
                        ||
                        AppUtils.checkNotificationPermission(true)
                    ) {
                        val lastShownCheck = MmkvStore.getLong("cdeBkmDtaQ", -1L)
                        var hasShownRecently = false
                        if (lastShownCheck >= 0 && System.currentTimeMillis() - lastShownCheck <= TimeUnit.DAYS.toMillis(
                                1L
                            )
                        ) {
                            hasShownRecently = true
                        }
                        // Slot 14 is skipped when the second stored time is within the last day or
                        // when the stored flag is true.
                        if (!hasShownRecently) {
                            val storedFlag =
                                MmkvStore.getBoolean("WjkZEafToR", false)
                            if (!storedFlag) {
                                currentAdapterList.add(
                                    NewsAdSlot(
                                        14
                                    )
                                )
                            }
                        }
                    } else {
                        currentAdapterList.add(
                            NewsAdSlot(13)
                        )
                    }

                    // The coroutine waits 200 ms before it checks the index. So its check happens
                    // after the submitList call below, and it does nothing when the index is
                    // outside the adapter's item count.
                    activity.lifecycleScope.launch {
                        scrollToInsertPosition(
                            insertPosition,
                            activity
                        )
                    }
                    activity.adapter.submitList(currentAdapterList)
                    (activity.viewModel as NewsMidVM).loadPage(null, false)
                }
            }

            5 -> {
                // Kind 5 always stops the spinner, but it finishes the activity only for true.
                val isSuccess = p1 as Boolean
                val noId = NewsMidActivity.NO_ID
                activity.binding.swipeRefreshLayout.setRefreshing(false)
                if (isSuccess) {
                    activity.finish()
                }
            }

            6 -> {
                val newItems = p1 as List<NewsAdSlot>
                // Kind 6 gets a page of rows. While isInitialLoad is true, the first page clears
                // the flag, so every later page takes the else branch.
                if (activity.isInitialLoad) {
                    activity.binding.swipeRefreshLayout.setRefreshing(false)
                    activity.isInitialLoad = false

                    // An empty first page with no query appends one slot 9 row. With a query,
                    // loadNews(true) is called instead.
                    if (newItems.isEmpty()) {
                        val currentQuery = (activity.viewModel as NewsMidVM).currentQuery()
                        if (currentQuery.isNullOrEmpty()) {
                            val currentAdapterList3 =
                                activity.adapter.getCurrentList().toMutableList()
                            currentAdapterList3.add(
                                NewsAdSlot(
                                    9
                                )
                            )
                            activity.adapter.submitList(currentAdapterList3)
                        } else {
                            activity.loadNews(true)
                        }
                    } else {
                        val currentAdapterList4 =
                            activity.adapter.getCurrentList().toMutableList()
                        currentAdapterList4.addAll(newItems)
                        activity.adapter.submitList(currentAdapterList4)
                        // A first page of three rows or fewer, under a non-empty query, calls
                        // loadNews(true) at once. A four-row page does not.
                        if (newItems.size <= 3) {
                            val currentQuery = (activity.viewModel as NewsMidVM).currentQuery()
                            if (!currentQuery.isNullOrEmpty()) {
                                activity.loadNews(true)
                            }
                        }
                    }
                } else {
                    newItems.size
                    if (newItems.isEmpty()) {
                        val currentQuery = (activity.viewModel as NewsMidVM).currentQuery()
                        if (currentQuery.isNullOrEmpty()) {
                            val currentList = activity.adapter.getCurrentList()
                            // The slot 9 row is appended only when the list does not already end
                            // with one, so repeated empty pages add it once.
                            if (currentList.last().slot != 9) {
                                val mutableList = currentList.toMutableList()
                                mutableList.add(
                                    NewsAdSlot(
                                        9
                                    )
                                )
                                activity.adapter.submitList(mutableList)
                            }
                        } else if ((activity.viewModel as NewsMidVM).hasMore()) {
                            activity.loadNews(true)
                        }
                    } else {
                        val currentList2 = activity.adapter.getCurrentList().toMutableList()
                        currentList2.addAll(newItems)
                        activity.adapter.submitList(currentList2)
                    }
                    // isRefreshing is cleared only on this later-page path. NewsMidScrollListener
                    // checks it before it asks for more.
                    activity.isRefreshing = false
                }
            }

            7 -> {
                val position = p1 as Int
                val noId = NewsMidActivity.NO_ID
                // Removal is handed to NewsMidItemRemover together with LazyProvider(12). The
                // position is captured now, when the remover is built.
                AppUtils.requestPermissionWithFallback(activity, NewsMidItemRemover(activity, position), LazyProvider(12))
            }

            8 -> {
                val article = p1 as NewsArticle
                val noId = NewsMidActivity.NO_ID
                activity.openNewsItem(article, true)
            }

            9 -> {
                val article = p1 as NewsArticle?
                val noId = NewsMidActivity.NO_ID
                val format: SimpleDateFormat = CacheWriteTask.dateFormat
                val subject =
                    "[Suggestion] to " + activity.getString(R.string.app_name)

                // ACTION_SENDTO with a mailto URI limits the possible handlers to apps that accept
                // mailto links. The body is empty.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:feedback@mail.example")
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, "")
                }

                val packageManager = activity.getPackageManager()

                // Prefer the Gmail app when installed, otherwise let the user pick a mail client
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that sends control to the chooser branch.
                    packageManager.getPackageInfo("com.google.android.gm", 0)
                    emailIntent.setPackage("com.google.android.gm")
                    // Each startActivity has its own catch, so a missing handler shows the toast
                    // instead of crashing the screen.
                    try {
                        activity.startActivity(emailIntent)
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.showMessage(R.string.error_no_email_client)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    try {
                        activity.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                activity.getString(R.string.button_send_feedback)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.showMessage(R.string.error_no_email_client)
                    }
                }
            }

            10 -> {
                // The list is read as two numbers. The first one, compared with 0, drives the up
                // button. The last one becomes retryCount3.
                val list = p1 as List<Number>
                val noId = NewsMidActivity.NO_ID
                val isScrolledToBottomCheck = list.first().toInt() == 0
                val previousCount = activity.retryCount3
                activity.retryCount3 = list.last().toInt()
                // Ad rows are considered only when the new value is larger than the previous one,
                // so a repeated or smaller value inserts nothing.
                if (activity.retryCount3 > previousCount) {
                    if (AdManager.isOpenAdAvailable()) {
                        // Insert an ad slot after the newly visible items, at least three items after the previous one
                        var position = activity.retryCount3
                        position += 1
                        val adapterItemCount = activity.adapter.getItemCount()
                        val currentList3 = activity.adapter.getCurrentList()
                        val mutableList2 = currentList3.toMutableList()

                        // Say retryCount3 becomes 9, so position is 10. With 10 items, an ad is
                        // appended when lastPosition is 7 or less (10 - 7 = 3 > 2) and the list
                        // does not end with slot 9. With 20 items, an ad is inserted at index 10
                        // under the same gap rule. With lastPosition 8, nothing is added.
                        if (position == adapterItemCount) {
                            if (mutableList2.last().slot != 9) {
                                if (position - activity.lastPosition > 2) {
                                    mutableList2.add(
                                        NewsAdSlot(false)
                                    )
                                    activity.lastPosition = position
                                }
                            }
                        } else if (position < adapterItemCount) {
                            if (position - activity.lastPosition > 2) {
                                mutableList2.add(
                                    position,
                                    NewsAdSlot(false)
                                )
                                activity.lastPosition = position
                            }
                        }
                        // The copy is submitted even when no row was added, for example when
                        // position is past the item count.
                        activity.adapter.submitList(mutableList2)
                    }
                }

                // The up button shows whenever the first number is not 0. Showing it fades it in
                // from alpha 0 over 300 ms, while hiding it is immediate.
                val fabShouldBeVisible = !isScrolledToBottomCheck
                val isFabCurrentlyVisible =
                    activity.binding.fabUp.visibility == View.VISIBLE

                // Comparing with the current visibility stops the fade from restarting on every
                // scroll event.
                if (fabShouldBeVisible != isFabCurrentlyVisible) {
                    val fab = activity.binding.fabUp
                    if (fabShouldBeVisible) {
                        fab.visibility = View.VISIBLE
                        fab.setAlpha(0.0f)
                        fab.animate().setDuration(300L).alpha(1.0f).start()
                    } else {
                        fab.visibility = View.GONE
                    }
                }
            }

            else -> {
                val it = p1 as View
                val noId = NewsMidActivity.NO_ID
                // Below 3 the list jumps straight to the top. From 3 upward, the smooth scroll
                // starts from index 3 instead of the current position.
                if (activity.retryCount3 < 3) {
                    val recyclerView = activity.binding.recyclerView
                    recyclerView?.scrollToPosition(0)
                } else {
                    // Jump close to the top first, then finish with a smooth scroll
                    val recyclerView = activity.binding.recyclerView
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(3)
                    }
                    val recyclerView1 = activity.binding.recyclerView
                    if (recyclerView1 != null) {
                        recyclerView1.smoothScrollToPosition(0)
                    }
                }
            }
        }
        return Unit
    }
}
