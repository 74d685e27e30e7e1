package app.cache

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivitySyncBinding

// The sync screen's views under the names the sync callbacks use.

/** The "sync now" row, disabled while a sync runs. */
val ActivitySyncBinding.syncButton: View
    get() = firstRow

/** The sync icon, spinning while a sync runs. */
val ActivitySyncBinding.syncIcon: AppCompatImageView
    get() = firstIcon
