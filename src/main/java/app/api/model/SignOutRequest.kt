package app.api.model

import retrofit2.Call

/**
 * The sign-out call as the clear-data job runs it: [execute] sends it on the caller's thread and
 * gives back the server's answer as [SignOutResult.body] (null when the server sent none).
 */
class SignOutRequest(private val call: Call<ApiResponse<ResultResponse>>) {
    fun execute(): SignOutResult = SignOutResult(call.execute().body())
}

/** The answer to a [SignOutRequest]. */
class SignOutResult(@JvmField val body: ApiResponse<ResultResponse>?)
