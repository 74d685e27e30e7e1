/*
 * Binds the two row kinds of the today-in-history list: article rows get a time, a formatted date,
 * a thumbnail and a click action, while ad rows load a native ad into their container. Ad loads
 * are throttled per adapter position through show times kept in the activity's motionDetector. The
 * constructor used fixes the branch, so the item passed to bind must match the binding type.
 */
package news.list

import ads.AdManager
import android.os.SystemClock
import android.view.View
import app.browser.work.MultiActionLambda
import app.data.DelegatingHandler
import app.base.BindingViewHolder
import views.ViewUtils
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryListAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryListBinding
import com.web.devbroodyy.max.browser.ui.news.ToadyHistoryVM
import com.web.devbroodyy.max.browser.R

class HistoryItemHolder : BindingViewHolder {
  val viewType: Int

  val adapter: HistoryAdapter

  constructor(adapter: HistoryAdapter, binding: ItemTodayHistoryListBinding): super(binding) {
    this.viewType = 1
    this.adapter = adapter
  }

  constructor(adapter: HistoryAdapter, binding: ItemTodayHistoryListAdBinding): super(binding) {
    this.viewType = 0
    this.adapter = adapter
  }

  public override fun bind(item: Any) {
    when (viewType) {
      0 -> {
        val nativeItem = item as NativeAdItem
        val binding = binding as ItemTodayHistoryListAdBinding
        val container = binding.flAd
        // bindingAdapterPosition is negative when the holder has no position, and then nothing is
        // loaded.
        val position = bindingAdapterPosition
        val activity = adapter.activity
        if (position >= 0) {
          try {
            if (position >= adapter.itemCount) {
              return
            }
            val now = SystemClock.elapsedRealtime()
            // A negative index means no show time is stored for this position yet.
            val indexFor = activity.motionDetector.indexOfKey(position)

            val tracking = nativeItem.shown
            val scrollState = activity.motionDetector

            // An ad already shown at this position is not reloaded within the refresh interval.
            if (tracking && indexFor >= 0) {
              val lastAdShown = scrollState.valueAt(indexFor)
              // Times come from elapsedRealtime; for example, with a 30,000 ms interval, an ad
              // shown at 10,000 and rebound at 25,000 is left unchanged.
              if (now - lastAdShown < activity.refreshIntervalMillis) {
                return
              }
            }

            // When ads can't be shown, the row collapses and no time is stored, so a later bind
            // tries again.
            if (!AdManager.isOpenAdAvailable() || !BaseApplication.isReady || AdManager.rewardShown) {
              container.visibility = View.GONE
              return
            }

            // The time and shown flag are set before the load starts, so a load that returns null
            // or throws still blocks reloads for the interval.
            scrollState.put(position, now)
            container.visibility = View.VISIBLE
            nativeItem.shown = true

            try {
              val disposable = AdManager.showNativeAd(
                activity, container, "History_list_native", R.layout.native_zen_history_list, false,
                DelegatingHandler(container, 29), false
              )
              // A null result means no ad was shown, so the row collapses.
              val visibility = if (disposable != null) View.VISIBLE else View.GONE
              container.visibility = visibility

              if (disposable != null) {
                activity.disposables.add(disposable)
              }
              return
            } catch (e: Throwable) {
              val error = e.message
              return
            }
          } catch (ignored: Throwable) {
            val streamError = ignored.message
          }
        }
        return
      }
      else -> {
        val entryItem = item as EntryItem
        val entry = entryItem.entity
        val binding = binding as ItemTodayHistoryListBinding
        // The date title is formatted by the activity's view model; Glide shows a placeholder
        // until the thumbnail loads.
        binding.timeText.text = entry.timeLabel()
        binding.titleText.text = (adapter.activity.viewModel as ToadyHistoryVM).formatDate(entry.date())
        Glide.with(binding.thumbnail).load(entry.imageUrl()).placeholder(R.drawable.history_thumb_placeholder).into(binding.thumbnail)
        ViewUtils.bindClick(binding.root, MultiActionLambda(23, adapter.activity, entry))
        return
      }
    }
  }
}
