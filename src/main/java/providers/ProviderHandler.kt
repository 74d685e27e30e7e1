package providers

import remoteconfig.ComponentProvider

/** Told when a component it waited for is available. */
interface ProviderHandler<T> {
    fun onProviderReady(provider: ComponentProvider<T>)
}
