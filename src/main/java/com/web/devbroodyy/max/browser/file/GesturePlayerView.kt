package com.web.devbroodyy.max.browser.file

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.PlayerView

/**
 * The video player of the local video screen: a PlayerView that the screen's gestures drive.
 */
class GesturePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs)
