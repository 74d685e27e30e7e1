package common

import android.util.Log
import app.ads.ConsentManager
import app.click.AdClickHandler
import com.google.android.ump.ConsentInformation
import java.io.File
import ml.ModelTask
import ml.WeightModel
import rules.RuleFileCallback

/**
 * Callback bundle by [kind]:
 * 21 — the rule file of model task [first] (a [ModelTask]) is on disk: the task is marked ready to
 * run with the loaded model [second] (a [WeightModel]);
 * 26 — the consent information of [first] (a [ConsentManager]) was updated: the state is stored and
 * the handler [second] (an [AdClickHandler]) is told whether a form still has to be shown.
 */
class ItemActionCallback(private val kind: Int, private val first: Any?, private val second: Any?) :
    RuleFileCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onFileReady(file: File) {
        if (kind != 21) return
        val task = first as ModelTask
        if (!file.exists()) {
            Log.w(TAG, "rule file of ${task.name} v${task.version} is missing")
            return
        }
        synchronized(readyTasks) { readyTasks[task.name] = ReadyTask(task, second as WeightModel, file) }
    }

    override fun onConsentInfoUpdateSuccess() {
        if (kind != 26) return
        val manager = first as ConsentManager
        val handler = second as AdClickHandler
        manager.hasConsentInfo = true
        manager.isRequesting = false
        manager.lastUpdateTime = System.currentTimeMillis()
        val info = manager.consentInformation
        manager.needsConsentForm = info.isConsentFormAvailable && !info.canRequestAds()
        if (!manager.needsConsentForm) handler.onConsentResult(false, null, false)
    }

    /** A model task whose rules and weights are both on hand. */
    class ReadyTask(@JvmField val task: ModelTask, @JvmField val model: WeightModel, @JvmField val rules: File)

    companion object {
        private const val TAG = "ItemActionCallback"

        /** The model tasks ready to run, by task name. */
        @JvmField
        val readyTasks = HashMap<String, ReadyTask>()
    }
}
