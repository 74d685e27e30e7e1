package observers

/** The same observer, imported from this package by v2.a_2. */
typealias EventObserver = app.browser.actions.FragmentStateObserver
