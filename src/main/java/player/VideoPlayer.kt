package player

/** The short-video player model (ActionInvoker kind 4 creates one per media holder). */
typealias VideoPlayer = app.browser.work.PlayHelper
