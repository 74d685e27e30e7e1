package app.screen

/** Screen measures and bars (app.util2.ScreenUtils), imported from this package. */
typealias ScreenUtils = app.util2.ScreenUtils
