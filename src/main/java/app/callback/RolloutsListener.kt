package app.callback

/** Told the active rollouts of the remote config (crash reports carry them). */
interface RolloutsListener {
    fun onRolloutsStateChanged(rollouts: Any?)
}
