package app.ads

/** The mediation's MBridge provider, whose loaded ad ids the MBridge adapters keep. */
object MBridgeProvider {
    @JvmStatic
    fun get(): LoadedAdRegistry? = AdHelper.getProvider(14) as? LoadedAdRegistry
}
