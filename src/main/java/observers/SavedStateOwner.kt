package observers

/** The owner of a saved-state registry, as set on a view tree. */
typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
