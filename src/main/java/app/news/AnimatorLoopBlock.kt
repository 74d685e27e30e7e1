package app.news

import android.animation.AnimatorSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Replays the More button's half-hide animation every [PERIOD_MS] until the job is cancelled. */
class AnimatorLoopBlock(val animatorSet: AnimatorSet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(PERIOD_MS)
            if (!animatorSet.isRunning) animatorSet.start()
        }
    }

    companion object {
        const val PERIOD_MS = 3000L
    }
}
