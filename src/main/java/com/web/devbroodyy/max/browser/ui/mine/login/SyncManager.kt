package com.web.devbroodyy.max.browser.ui.mine.login

/** The cloud sync, named from this package by the sync screen. */
typealias SyncManager = app.cache.SyncManager
