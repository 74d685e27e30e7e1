package webview

/** The same class, imported from this package by some files. */
typealias WebViewHolder = app.browser.WebViewHolder
