package appcore

import app.analytics3.EventReporter
import app.util2.MmkvStore
import core.AppContext
import kotlinx.coroutines.CoroutineScope
import referral.ReferralStore

/**
 * Sends the install referrer and the saved attribution (deep link, campaign, channel) once, then
 * marks the referral as synced so TaskDispatcher.saveAttribution does not start it again.
 * [mode] is the launch site's tag; [continuation] is unused (always null).
 */
class ReferralSyncJob(private val mode: Int, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val referrer = ReferralStore.read(AppContext.get())
        if (referrer.isNullOrEmpty()) return
        val campaign = MmkvStore.getString("kldjfasdsjbljdfsa1dfdgsdffntsvnyjuyku", "")
        EventReporter.logEvent("ZB_Referral_sync", "$referrer|$campaign")
        MmkvStore.put(true, "kldjfjbljdfsadfdgf1ntsvny")
    }
}
