/*
 * Unless the view lifecycle is already destroyed, it re-runs childFragmentAttachCoroutine each
 * time that lifecycle reaches CREATED. It stays suspended until the lifecycle is destroyed.
 */
package app.browser.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.repeatOnLifecycle

suspend fun viewLifecycleCoroutine(owner: WebFragment) {
    val lifecycle = owner.viewLifecycleOwner.lifecycle
    // The cast assumes the lifecycle is a LifecycleRegistry.
    if ((lifecycle as LifecycleRegistry).currentState != Lifecycle.State.DESTROYED) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            childFragmentAttachCoroutine(owner)
        }
    }
}
