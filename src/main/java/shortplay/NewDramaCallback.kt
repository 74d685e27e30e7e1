package shortplay

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended feed request with the SDK's page, or with a [DramaLoadException] when the
 * SDK reports a failure. Serves the new-drama and the category feeds alike.
 */
class NewDramaCallback(
    private val continuation: Continuation<PSSDK.FeedListLoadResult<ShortPlay>>
) : PSSDK.FeedListResultListener<ShortPlay> {

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        continuation.resumeWithException(DramaLoadException(errorInfo.code, errorInfo.msg))
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        continuation.resume(result)
    }
}
