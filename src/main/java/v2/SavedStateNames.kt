package v2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/** The saved-state owner, as [a_2] names it. */
typealias f_2 = SavedStateRegistryOwner

/** A component the saved-state registry recreates, as [a_2] names it. */
typealias b_2 = SavedStateRegistry.AutoRecreated

/** The saved-state registry, as [a_2] names it. */
typealias d_2 = SavedStateRegistry

/** The Java-style accessors that [a_2] calls on Kotlin properties. */
internal fun LifecycleOwner.getLifecycle(): Lifecycle = lifecycle

internal fun SavedStateRegistryOwner.getSavedStateRegistry(): SavedStateRegistry = savedStateRegistry

internal fun ViewModelStoreOwner.getViewModelStore(): ViewModelStore = viewModelStore

/** The state saved under [key] before the recreation, taken out of the registry. */
internal fun SavedStateRegistry.a(key: String): Bundle? = consumeRestoredStateForKey(key)

/** The view models a store holds, by key (the store's own map, read through its key list). */
internal val ViewModelStore.a: Map<String, androidx.lifecycle.ViewModel?>
    get() = keys().associateWith { get(it) }
