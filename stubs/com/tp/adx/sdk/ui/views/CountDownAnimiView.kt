// Stand-in for the TradPlus ADX SDK, which can't be had here: only what the app calls.
package com.tp.adx.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The SDK's countdown ring on its full-screen ads. [B] is its listener (the SDK's field name),
 * told by the app's animator callback when the countdown is over.
 */
open class CountDownAnimiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @JvmField
    var B: Any? = null
}
