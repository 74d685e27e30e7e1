package history

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.FragmentHistoryBinding

// The history screen's search-bar views under the names its code uses.

/** "Cancel", shown while the search box is empty. */
val FragmentHistoryBinding.tvCancel: Button
    get() = clearButton

/** The clear-text icon, shown while the search box has text. */
val FragmentHistoryBinding.ivDelete: AppCompatImageView
    get() = searchIcon
