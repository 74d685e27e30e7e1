/*
 * Routes one View.OnClickListener implementation to one of nine click behaviours chosen by caseId,
 * each casting target and arg to the types that case expects. The behaviours are tab switching,
 * navigation shortcuts with a tap debounce, banner clicks, menu clicks that are also recorded,
 * drama category, search, history and tab selections, and a fallback that forwards clicks to a
 * file row's action button. No state is kept between clicks beyond what the cast objects hold. The
 * constructor arguments must therefore match the caseId, or the click fails with a
 * ClassCastException.
 */
package app.ui.handlers

import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.clean.DeeplinkDialog
import app.click.ClickRecorder
import app.config.ClickConfig
import app.data.NaviData
import app.drama.DramaCategoryAdapter
import app.drama.DramaCategoryItem
import app.drama.DramaListAdapter
import app.drama.DramaHistoryItem
import app.drama.DramaTabAdapter
import app.drama.DramaTabItem
import app.entries.FileEntry
import app.listing.BannerClickHandler
import app.listing.FileItemHolder
import app.menu.MenuClickListener
import shortcut.ShortcutListAdapter
import app.navi.NaviViewHolder
import app.paging.PositionUtils
import app.settings.TabManager
import app.ui.util.AppUtils

import android.view.View

import com.web.devbroodyy.max.browser.ui.drama.DramaSearchActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaSearchVM
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchVM
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/** Shared click listener; [caseId] selects the action and the captured values are cast per case. */
class ActionClickListener(
    val caseId: Int,
    val target: Any?,
    val arg: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val holder = target as TabViewHolder
                holder.itemView.elevation = AppUtils.elevation
                val position = holder.layoutPosition
                val activity = arg as SwitchTabActivity

                // The view model's tab list maps each row to a tab index. A null list is treated
                // as empty, so the bounds checks below skip selection.
                val defaultList: List<*> = (activity.viewModel() as SwitchVM).tabList().value as List<*>? ?: ArrayList<Any>()

                // When the selected mode already is the active one, only the tab is selected.
                // Otherwise TabManager.switchMode runs first, so the selection happens after the
                // mode change.
                if ((activity.viewModel() as SwitchVM).activeMode() == (activity.viewModel() as SwitchVM).selectedMode()) {
                    // -1 is RecyclerView's NO_POSITION. Both it and positions past the end of the
                    // list skip selection.
                    if (position != -1 && position < defaultList.size) {
                        val index = defaultList[position] as Number
                        TabManager.selectTab(index.toInt(), null)
                    }
                } else {
                    TabManager.switchMode((activity.viewModel() as SwitchVM).selectedMode())
                    if (position != -1 && position < defaultList.size) {
                        val index = defaultList[position] as Number
                        TabManager.selectTab(index.toInt(), null)
                    }
                }

                // The activity is marked as switched and then finished, whether or not a tab was
                // actually selected.
                activity.switched = true
                activity.finish()
            }

            1 -> {
                // A null callback ends the click without doing anything.
                val callback = (target as ShortcutListAdapter).callback ?: return
                val position = (arg as NaviViewHolder).layoutPosition
                val homeView = callback.homeView

                val item = WebHomeView.getNaviAdapter(homeView).getItem(position) as NaviData?
                item?.let { navData ->
                    val currentTime = System.currentTimeMillis()
                    // lastClickTime is updated on every tap, even ignored ones. With taps 300 ms
                    // and then 600 ms apart, the second tap is ignored and the third opens,
                    // because the gap is measured from the previous tap rather than from the last
                    // one that opened.
                    val elapsed = currentTime - homeView.lastClickTime
                    homeView.lastClickTime = currentTime
                    // Ignore repeated taps within half a second.
                    if (elapsed >= 500L) {
                        WebHomeView.openNavi(callback.host, navData)
                    }
                }
            }

            2 -> {
                val adapter = target as BannerAdapter
                val position = (arg as BannerViewHolder).absoluteAdapterPosition

                // Needs a registered click listener and a real adapter position. The click is then
                // handed to the DeeplinkDialog that owns the listener's handler.
                if (adapter.clickListener != null && position != -1) {
                    PositionUtils.realPosition(position, adapter.items.size)
                    val listener = adapter.clickListener!!
                    ((listener.handler as BannerClickHandler).owner as DeeplinkDialog).onBannerClick()
                }
            }

            3 -> {
                val recorder = target as ClickRecorder
                val listener = arg as MenuClickListener
                // The menu listener runs first and the click is recorded with 1 afterwards, so a
                // listener that throws skips the recording.
                listener.onClick(view)
                recorder.record(1)
            }

            4 -> {
                (target as DramaCategoryAdapter).onItemClick.invoke((arg as DramaCategoryItem).category)
            }

            5 -> {
                val searchVm = (target as DramaSearchActivity).viewModel() as DramaSearchVM
                // The keyword is set before search() so the search reads the tapped term from the
                // view model.
                searchVm.keyword().value = arg as String
                searchVm.search()
            }

            6 -> {
                // If no lambda is registered, the tap is ignored.
                val lambda = (target as DramaListAdapter).onItemClick ?: return
                lambda(arg as DramaHistoryItem)
            }

            7 -> {
                val adapter = target as DramaTabAdapter
                adapter.onTabSelected?.invoke(arg as DramaTabItem)
                // The whole list is redrawn after the callback, whether or not a callback is set.
                adapter.notifyDataSetChanged()
            }

            else -> {
                // Nothing happens unless ClickConfig.autoClick is on. When it is, every entry type
                // ends in a click on the holder's action button.
                if (!ClickConfig.autoClick) return

                val entry = target as FileEntry
                val holder = arg as FileItemHolder

                when (entry.type) {
                    1, 0 -> {
                        if (entry.thumbnail == null) {
                            holder.binding.actionButton.callOnClick()
                        } else {
                            holder.binding.actionButton.callOnClick()
                        }
                    }

                    4, 33 -> holder.binding.actionButton.callOnClick()
                    14 -> holder.binding.actionButton.callOnClick()
                    else -> holder.binding.actionButton.callOnClick()
                }
            }
        }
    }
}
