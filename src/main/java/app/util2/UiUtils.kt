package app.util2

/** The app scope and dp conversion (DisplayUtils), under the name the web page's actions use. */
typealias UiUtils = DisplayUtils
