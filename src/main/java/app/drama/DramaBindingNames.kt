package app.drama

import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/** The drama row's line under the title, under the name DramaBindingAction writes it by. */
internal val ItemDramaHistoryBinding.subtitleText: TextView get() = textType
