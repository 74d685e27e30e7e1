package state

/** The owner of a saved-state registry (and its lifecycle), imported from this package by DeeplinkCallback. */
typealias StateOwner = androidx.savedstate.SavedStateRegistryOwner
