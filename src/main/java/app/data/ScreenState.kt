package app.data

/**
 * The state a screen is handed to show (app.screen.HostScreen.render takes any value; the flow
 * collector SuspendTask kind 1 passes each one on).
 */
typealias ScreenState = Any
