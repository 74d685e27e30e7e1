package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The site icon of a bookmark or history row.
 */
class RandomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
