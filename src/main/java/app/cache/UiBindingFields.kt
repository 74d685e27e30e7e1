package app.cache

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivitySyncBinding

// The account screen's sync row under the names SyncViewListener reads (the binding keeps the
// layout's names: ll_sync is the second row, its icon the second icon).

val ActivitySyncBinding.syncButton: LinearLayout
    get() = secondRow

val ActivitySyncBinding.syncIcon: AppCompatImageView
    get() = secondIcon
