package app.flow

/** The monitor that guards one playlist's flags; [index] is its slot. */
class PlaylistLock(val index: Int)
