package app.browser.search

/**
 * The find-in-page bar's handler as the bar's clear button reads it: [owner] the screen that owns
 * the bar (the WebFragment), [action] the handler the bar runs.
 */
class SearchBarCallback(@JvmField val owner: Any?, @JvmField val action: Any?)
