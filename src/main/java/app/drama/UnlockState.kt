package app.drama

/**
 * Where unlocking a locked episode stands: [pending] while the unlock ad is due, [isLocked] until
 * the episode has been unlocked.
 */
class UnlockState(@JvmField var pending: Boolean = true, @JvmField var isLocked: Boolean = true)
