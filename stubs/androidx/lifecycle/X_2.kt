// Stand-in for AndroidX Lifecycle's LegacySavedStateHandleController (internal to the library,
// named X_2 in the decompiled code, so it can't be called from the app): only what the app calls.
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

/**
 * Re-attaches a view model's saved-state handle to the registry after a recreation. The library's
 * own SavedStateViewModelFactory attaches the handles of the app's view models, so there is
 * nothing left for this call to attach.
 */
object X_2 {
    @JvmStatic
    fun a(viewModel: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
    }
}
