package app.callback

/**
 * The action handler a page hands to the playing-video sheet (DramaPlaying.onAction): it names
 * the [owner] the sheet's actions return to and which of the owner's actions ([kind]) it stands
 * for (FragmentAdHandler passes kind 4, its download sheet).
 */
class DialogCallback(@JvmField val owner: Any?, @JvmField val kind: Int)
