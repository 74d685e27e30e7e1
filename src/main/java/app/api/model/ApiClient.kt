package app.api.model

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit [ApiService] of the app's server.
 *
 * The server's address is a setting: [baseUrl], which starts from the system property
 * [BASE_URL_PROPERTY]. While it is unset, every call fails with an IOException before any network
 * use, so callers take their usual error path.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "app.api.baseUrl"

    /**
     * Stands in for a base URL while none is set; requests to it never leave the client.
     */
    private const val UNSET_BASE_URL = "http://unset.invalid/"

    @Volatile
    private var current: ApiService? = null

    /**
     * The server's address, e.g. "http://host:port/". Setting it rebuilds the service on next use.
     */
    @JvmStatic
    @Volatile
    var baseUrl: String? = System.getProperty(BASE_URL_PROPERTY)
        set(value) {
            // Under the lock that builds the service, so a build in flight can't keep the old address.
            synchronized(this) {
                field = value
                current = null
            }
        }

    /**
     * The login token that a caller sets; while set, every request carries it as
     * "Authorization: Bearer <token>". While it is unset, requests carry the token of the stored
     * login answer (MMKV `dikBpKhqaN`, kept by the login and emptied at log out), if any.
     */
    @JvmStatic
    @Volatile
    var loginToken: String? = null

    /**
     * True while the activation report (ApiService.activateProgram) is in flight.
     */
    @JvmField
    @Volatile
    var inProgress = false

    /**
     * True while the signed-in user's info is being fetched and synced at start-up; the user
     * info collector (SuspendTask kind 7) clears it when the answer is handled.
     */
    @JvmField
    @Volatile
    var busy = false

    val service: ApiService
        @JvmName("serviceValue") get() = current ?: synchronized(this) { current ?: build().also { current = it } }

    @JvmStatic
    fun get(): ApiService = service

    /** The same as [service]. */
    @JvmStatic
    fun getService(): ApiService = service

    /** The client itself, for callers that ask for an instance. */
    @JvmStatic
    fun instance(): ApiClient = this

    /** The sign-out request (endpoint certification/logout) with [body]. */
    fun request(body: app.http.EmptyRequest): SignOutRequest = SignOutRequest(service.logout(body))

    private fun build(): ApiService {
        val url = baseUrl
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(url.isNullOrEmpty()))
            .build()
        return Retrofit.Builder()
            .baseUrl(if (url.isNullOrEmpty()) UNSET_BASE_URL else url)
            .client(client)
            // Callbacks run on OkHttp's thread: the callers use execute(), Flow and suspend calls,
            // none of which needs the main thread.
            .callbackExecutor(Executor { it.run() })
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** The token of the stored login answer, or null without one. */
    private fun storedToken(): String? = runCatching {
        app.util2.MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN")?.token
    }.getOrNull()

    private class AuthInterceptor(private val unset: Boolean) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            if (unset) {
                throw IOException("No server address: set ApiClient.baseUrl or -D$BASE_URL_PROPERTY")
            }
            val token = loginToken ?: storedToken()
            val request = chain.request()
            // An Authorization header given by the call itself (ApiService.updateUrl) is kept.
            if (token.isNullOrEmpty() || request.header("Authorization") != null) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
        }
    }
}
