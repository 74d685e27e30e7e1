package com.web.devbroodyy.max.browser.ui.web.widget

import app.data.NaviData

/*
 * A home shortcut's fields under the names the home page sets them by, mapped onto the stored
 * columns: title = name, subtitle = desc, icon = iconUrl, colorIndex = backgroundColorType,
 * userId = uin.
 */

var NaviData.title: String
    get() = name
    set(value) {
        name = value
    }

var NaviData.subtitle: String
    get() = desc
    set(value) {
        desc = value
    }

var NaviData.icon: String
    get() = iconUrl
    set(value) {
        iconUrl = value
    }

var NaviData.colorIndex: Int
    get() = backgroundColorType
    set(value) {
        backgroundColorType = value
    }

var NaviData.userId: Long
    get() = uin
    set(value) {
        uin = value
    }

/** A formatted storage size's number (the clean card's "2.3G"). */
val com.bumptech.glide.DeviceStats.SizeInfo.value: Double
    get() = size.toDouble()

/** Marks a news article read (or unread). */
fun app.data.NewsArticle.setRead(value: Boolean) = markRead(value)
