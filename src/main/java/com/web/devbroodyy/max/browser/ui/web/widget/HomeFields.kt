package com.web.devbroodyy.max.browser.ui.web.widget

/** A formatted storage size's number (the clean card's "2.3G"). */
val app.device.DeviceStats.SizeInfo.value: Double
    get() = size.toDouble()

/** Marks a news article read (or unread). */
fun app.data.NewsArticle.setRead(value: Boolean) = markRead(value)
