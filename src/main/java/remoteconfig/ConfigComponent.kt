package remoteconfig

import configfetch.ConfigFetcher
import configinterop.ConfigInterop
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The rollouts of one remote-config namespace: who is told about them ([subscribers]), how they
 * are fetched ([fetcher]) and where the callbacks run ([executor]).
 */
class RolloutsState(
    @JvmField val subscribers: MutableSet<Any?>,
    @JvmField val fetcher: ConfigFetcher,
    @JvmField val executor: Executor
)

/** One remote-config namespace. */
class RemoteConfigInstance(@JvmField val name: String, @JvmField val rollouts: RolloutsState)

/**
 * The remote-config component: one [RemoteConfigInstance] per namespace. No config server can be
 * reached here, so the rollouts fetched are always empty.
 */
class ConfigComponent : ConfigInterop {
    private val instances = HashMap<String, RemoteConfigInstance>()
    private val executor: Executor = Executors.newSingleThreadExecutor()

    @Synchronized
    fun getConfig(name: String): RemoteConfigInstance = instances.getOrPut(name) {
        RemoteConfigInstance(name, RolloutsState(LinkedHashSet(), ConfigFetcher(), executor))
    }
}
