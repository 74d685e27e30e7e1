package state

/** Whether the flow after an ad was already continued ([handled]); [mode] tags the call site. */
class AdShowState(@JvmField val mode: Int) {
    @JvmField
    var handled: Boolean = false
}
