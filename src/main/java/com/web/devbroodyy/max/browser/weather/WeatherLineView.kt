package com.web.devbroodyy.max.browser.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The temperature line of a day in the daily weather list.
 */
class WeatherLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
