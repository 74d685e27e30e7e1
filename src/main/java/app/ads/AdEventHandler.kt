package app.ads

/** What a native ad's load tells its handler: loaded with [AdData], failed, clicked or closed. */
interface AdEventHandler {
    fun onAdLoaded(ads: AdData)

    fun onAdError(code: Int, message: String)

    fun onAdClicked()

    fun onAdClose()

    // The other events a merged handler (app.data.DelegatingHandler) takes through this same
    // interface; a native-ad handler need not care, so each does nothing unless overridden.

    fun onError(type: Int, message: String) {}

    fun onState(step: Int) {}

    fun onRemove(level: String, type: Int, value: String) {}

    fun onProgress(progress: Int) {}

    fun onClose(reason: Int) {}

    fun onFinish() {}

    fun onLog(type: String) {}

    fun onMessage(type: String) {}

    fun onNotify(type: Int, text: String, data: String) {}

    fun onCancel(priority: Int, delayMs: String, text: String) {}

    fun onRecord(key: String, value: String, delayMs: Double, timestampMs: Int) {}

    fun onRate(cursor: Double) {}

    fun onVolume(limit: Double, timestampMs: Int) {}

    fun onSpeed(level: Double) {}

    fun onCode(code: Int) {}

    fun onTransferStarted(userId: String, resultCode: Int, errorMessage: String, isImportant: Boolean) {}

    fun onTransferFinished(userId: String, resultCode: Int, errorMessage: String, isTransient: Boolean) {}

    fun onCompleted() {}
}
