package com.google.android.flexbox

import android.content.Context
import android.util.AttributeSet

/**
 * The app's own FlexboxLayout (placed in the library's package): the tag row of a drama card.
 */
class VisibleFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs)
