package app.bookmark.ui

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.FragmentBookmarkBinding

// The bookmark screen's views under the names its code uses (the binding names them after their
// place in fragment_bookmark).

/** The search box. */
val FragmentBookmarkBinding.searchInput: AppCompatEditText
    get() = editText

/** "Cancel", shown while the search box is empty. */
val FragmentBookmarkBinding.tvCancel: Button
    get() = button

/** The clear-text icon, shown while the search box has text. */
val FragmentBookmarkBinding.ivDelete: AppCompatImageView
    get() = imageView

/** The bookmark list. */
val FragmentBookmarkBinding.recyclerview: RecyclerView
    get() = recyclerView

/** The search bar's container. */
val FragmentBookmarkBinding.clSearch: ConstraintLayout
    get() = layout1

/** What the screen shows when there are no bookmarks. */
val FragmentBookmarkBinding.clBookmarkEmpty: ConstraintLayout
    get() = layout2

/** What the screen shows when a search finds nothing. */
val FragmentBookmarkBinding.clSearchEmpty: View
    get() = layout3
