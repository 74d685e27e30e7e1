package v2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Recreated by the saved-state registry after a configuration change while view models with
 * saved state are kept: it asks to be recreated again as long as the owner still holds view
 * models (the library's LegacySavedStateHandleController.OnRecreation).
 */
class SavedStateRecreation : SavedStateRegistry.AutoRecreated {
    override fun onRecreated(owner: SavedStateRegistryOwner) {
        val store = (owner as? ViewModelStoreOwner)?.viewModelStore ?: return
        if (store.keys().isNotEmpty()) {
            owner.savedStateRegistry.runOnNextRecreation(SavedStateRecreation::class.java)
        }
    }
}
