/*
 * Handles clicks on a DetailViewHolder. Code 0 (the add button) adds the site to ShortcutRegistry
 * or removes it from there. Any other code (the whole row) hands the site's URL to TabManager and
 * finishes the activity.
 */
package web.recommend.adapter

import android.view.View
import app.browser.work.MultiActionLambda
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import app.recommend.data.WebsiteDetail as WebSiteDetail
import shortcuts.ShortcutRegistry
import app.settings.TabManager
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R

class ItemClickListener(
    val adapter: DetailAdapter,
    val viewHolder: DetailViewHolder,
    val activity: RecommendWebsitesActivity,
    val which: Int
) : (View) -> Unit {

    override fun invoke(view: View) {

        when (which) {
            0 -> {
                // toggles the site between added and removed shortcuts
                val detailAdapter = adapter
                // The item is looked up through the holder's current layoutPosition at click time,
                // because the holder may have been rebound to another item since the listener was
                // set.
                val item = detailAdapter.getItem(viewHolder.layoutPosition) as WebSiteDetail
                if (!ShortcutRegistry.contains(item.url)) {
                    // Null fields are passed as empty strings. No notifyItemChanged is called
                    // here; the MultiActionLambda receives the adapter and the holder.
                    ShortcutRegistry.add(
                        item.url ?: "",
                        item.name ?: "",
                        item.icon ?: "",
                        item.description ?: "",
                        MultiActionLambda(25, detailAdapter, viewHolder)
                    )
                } else {
                    val h = item.url
                    // The toast appears only when remove returns true for a non-null URL.
                    if (h != null && ShortcutRegistry.remove(h)) {
                        ToastHelper.show(activity, R.string.shortcut_removed)
                    }
                    // Rebinding runs DetailViewHolder.bind again, which sets the add icon from the
                    // registry's new state.
                    detailAdapter.notifyItemChanged(viewHolder.layoutPosition)
                }
            }

            else -> {

                val detailAdapter2 = adapter
                val item2 = detailAdapter2.getItem(viewHolder.layoutPosition) as WebSiteDetail
                // The site's URL is passed together with the current selectedIndex. The activity
                // is finished right after this call.
                TabManager.addWebTab(TabManager.selectedIndex, item2.url)
                activity.finish()
            }
        }
    }
}
