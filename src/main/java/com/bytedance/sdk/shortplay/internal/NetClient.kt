/*
 * Sends JSON POST requests for the SDK over one shared OkHttp client and passes the parsed results
 * to listener callbacks. post goes through doPost, which first tries the V4 cipher and otherwise
 * encrypts the body with AES under a fresh salt, adds version, OS and token headers, and enqueues
 * the call. decryptResponseBody then decrypts the response using the cipher type the server
 * declares, and a V4 decode or encode error code from the server makes doPost repeat the request
 * once on the AES path. The client built in the private constructor runs a DiskCacheInterceptor,
 * which can answer tagged requests from disk, and creates a RequestEventListener for each call.
 * simplePost sends a raw string body with none of the encryption, extra headers or decryption.
 */
package com.bytedance.sdk.shortplay.internal

import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.internal.net.DiskCacheInterceptor
import com.bytedance.sdk.shortplay.internal.net.RequestCacheTag
import com.bytedance.sdk.shortplay.internal.net.RequestEventListener
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class NetClient {

    /**
     * Built once in the private constructor; every request from this class, simplePost included,
     * shares its timeouts, interceptor and event listener factory.
     */
    private val okHttpClient: OkHttpClient

    companion object {

        private const val TAG = "PSSDK.NetClient"

        @Volatile
        private var instance: NetClient? = null

        /**
         * Content type for every request body sent here and for the bodies DiskCacheInterceptor
         * serves from disk.
         */
        @JvmField
        val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaType()

        /**
         * RequestEventListener records and reports only calls whose original request carries this
         * header, so doPost calls are reported and simplePost calls are not.
         */
        const val HEADER_SDK_VERSION = "sdk-version"
        const val Salt = "Salt"

        const val DEFAULT_SERVER_HOST = "https://api.shortplay.example"

        /**
         * Set to "4" when the body was V4-encrypted; RequestEventListener parses the value as the
         * reported encryption type and reports 1 when the header is absent.
         */
        const val HEADER_CYPHER_VER_KEY = "x-pgli18n"

        @JvmStatic
        fun getInstance(): NetClient {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner one stops two threads that both saw null from each building a client.
            if (instance == null) {
                synchronized(NetClient::class.java) {
                    if (instance == null) {
                        instance = NetClient()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun encryptByAES(bodyJson: JSONObject, aesKey: String?): String? {
            // An empty or null key yields null, and doPost then sends the unencrypted JSON text.
            if (!TextUtils.isEmpty(aesKey)) {
                val bytes =
                    AES.encrypt(bodyJson.toString().toByteArray(), Encrypt.buildAesKey(aesKey))
                // The ciphertext is Base64-encoded here, matching decryptResponseBody, which
                // Base64-decodes the message before AES decryption.
                val message = Base64.encodeToString(bytes, Base64.DEFAULT)

                //{"message":"1qG/WLiYnK9my/DziXtOaFWl6SsG"}
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("message", message)
                    return jsonObject.toString()
                } catch (e: JSONException) {
                }
            }
            return null
        }

        /**
         * Server error codes that doPost treats as a failed V4 exchange; either one triggers a
         * single retry with AES.
         */
        private const val SERVER_ERROR_CODE_DECODE_4_FAIL = 10014
        private const val SERVER_ERROR_CODE_ENCODE_4_FAIL = 10015

        @JvmStatic
        fun encryptByV4(bodyJson: JSONObject): JSONObject? {
            try {
                val pair = MVCryptUtils.getInstance().cypher4Encrypt(bodyJson)
                // A first value of 0 is taken as success; any other status, a null pair, a null
                // JSON or a thrown error returns null, so doPost falls back to AES.
                if (pair != null && pair.first == 0) {
                    val returnJson = pair.second
                    if (returnJson != null) {
                        return returnJson
                    }
                }
            } catch (ex: Throwable) {
                ConsoleLogger.e("", ex)
            }
            return null
        }

        @JvmStatic
        fun decryptByV4(message: String): String {
            // A null pair gives an empty string, which then fails JSON parsing in doPost's
            // onResponse and reaches the listener as onFailure.
            val pair = MVCryptUtils.getInstance().cypher4Decrypt(message)
            return pair?.second ?: ""
        }

        /**
         * Picks the decryption from the response's cypher field: 4 uses V4, 0 means message is
         * already plain text, and any other value, including a missing field read as -1, uses AES
         * with the request's salt. Throws JSONException if the body is not a JSON object or has no
         * message. On the AES path an empty salt or a null decrypt result returns the whole
         * original body unchanged; for example, body {"message":"x"} with salt "" comes back as
         * that same text.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponseBody(body: String, salt: String?, app: String?): String {
            val jsonObject = JSONObject(body)
            val reqMessage = jsonObject.getString("message")
            when (jsonObject.optInt("cypher", -1)) {
                4 -> {
                    val result = decryptByV4(reqMessage)
                    return result
                }
                0 -> {
                    return reqMessage
                }
                else -> {
                    DeviceUtils.printLongLog(body + ", " + salt + "/" + app)
                    var bodyResult = body
                    if (!TextUtils.isEmpty(salt)) {
                        val decrypt =
                            AES.decrypt(Base64.decode(reqMessage, Base64.DEFAULT), Encrypt.buildAesKey(salt))
                        decrypt?.let {
                            bodyResult = String(decrypt)
                        }
                    }
                    return bodyResult
                }
            }
        }
    }

    /**
     * Builds, encrypts and enqueues one request. useV4 selects the first cipher tried, and the
     * retry in onResponse passes false, so V4 is attempted at most once per post. Listener
     * callbacks run on OkHttp's dispatcher thread, not on the caller's thread.
     */
    private fun doPost(
        urlPath: String,
        bodyJson: JSONObject,
        listener: RequestJSONResultListener?,
        useV4: Boolean,
        type: RequestType
    ) {
        val app = PSSDKInternal.getConfig().appId
        // The configured app id is appended as the app_id query parameter, so path "/x" becomes
        // host + "/x?app_id=" + the id.
        val uri = Uri.parse(getFullUrl(urlPath)).buildUpon().appendQueryParameter("app_id", app)
            .build()
        val requestBuilder = Request.Builder().url(uri.toString())
        var salt = ""
        var requestBody: String? = null
        // A null result here leaves requestBody null, so the AES branch below runs.
        var pairRequestBody = if (useV4) encryptByV4(bodyJson) else null
        if (pairRequestBody != null) {
            requestBuilder.header(HEADER_CYPHER_VER_KEY, "4")
            requestBody = pairRequestBody.toString()
        }
        if (requestBody == null) {
            // A new salt is made for each request; it is sent in the Salt header and captured by
            // the callback, so the response is AES-decrypted with the same value.
            salt = Encrypt.salt()
            requestBody = encryptByAES(bodyJson, salt)
            requestBuilder.header("Salt", salt)
            DeviceUtils.printLongLog("$requestBody, $salt/$app")
        }
        //{"message":"1qG/WLiYnK9my/DziXtOaFWl6SsG"}
        requestBuilder.header(HEADER_SDK_VERSION, PSSDK.getVersion())
        requestBuilder.header("os", "android")

        // If AES also returned null, the plain JSON text is sent.
        var body = requestBody ?: bodyJson.toString()

        requestBuilder.post(body.toRequestBody(MEDIA_TYPE_JSON))
        // All four RequestType values are listed, so every doPost request is tagged; the tag
        // carries the type name and body that DiskCacheInterceptor uses to choose a strategy and a
        // cache key.
        if (type == RequestType.LIST || type == RequestType.DETAIL || type == RequestType.SEARCH || type == RequestType.CATEGORY) {
            requestBuilder.tag(RequestCacheTag::class.java, RequestCacheTag(type.typeName, bodyJson))
        }
        // The access token header is added only when TokenHelper returns a non-empty value.
        var accessToken = TokenHelper.getToken()
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.header("accesstoken", accessToken)
        }
        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // With no listener the response is closed and dropped, so its body is never read
                // or cached.
                val jsonListener = listener ?: return response.close()
                val reqApp = app
                val reqSalt = salt
                if (response.code == 200) {
                    try {
                        // The raw text as received, before decryption; this same string is written
                        // to the disk cache on success.
                        val cache = response.body!!.string()

                        val bodyStr: String? = decryptResponseBody(cache, reqSalt, reqApp)
                        if (bodyStr == null) {
                            jsonListener.onFailure(call, IOException("response body is null"))
                            return
                        }

                        val resBodyJson = JSONObject(bodyStr)

                        // Checked only when this attempt used V4; after the AES retry useV4 is
                        // false, so these codes then reach onSuccess like any other body.
                        if (useV4) {
                            //服务端返回的错误信息字段
                            //{"code":10015, "message": "encode cypher4 fail"}
                            //{"code": 10014, "message": "decode cypher4 fail"}
                            val errorCode = resBodyJson.optInt("code")
                            val errorMsg = resBodyJson.optString("message")
                            if (errorCode == SERVER_ERROR_CODE_DECODE_4_FAIL
                                || errorCode == SERVER_ERROR_CODE_ENCODE_4_FAIL
                            ) {
                                // 上报埋点
                                AppLogger.reportRequestServerError(
                                    response,
                                    errorCode,
                                    errorMsg
                                )
                                // Resends the same path and body with useV4 false, forcing the AES
                                // path; the listener gets its result from that second call.
                                doPost(urlPath, bodyJson, listener, false, type)
                                return
                            }
                        }
                        // The listener's return value decides caching: true stores the raw body
                        // under the request's cache tag, and false skips it.
                        if (jsonListener.onSuccess(response, resBodyJson)) {
                            DiskCacheInterceptor.instance().save(response, cache)
                        }
                    } catch (e: Throwable) {
                        // Any failure in reading, decrypting, parsing or in the listener's
                        // onSuccess is reported, then passed to onFailure wrapped as an
                        // IOException.
                        APMHelper.reportCustomError("response parse fail", "NetClient", e)
                        jsonListener.onFailure(call, IOException(e))
                    }

                } else {
                    // Any status other than 200, including other 2xx codes, counts as failure; the
                    // body is closed unread.
                    response.close()
                    jsonListener.onFailure(
                        call,
                        IOException("response httpCode is " + response.code)
                    )
                }
            }
        })
    }


    /**
     * The host comes from the strategy value app_request_host, with DEFAULT_SERVER_HOST as
     * fallback, and is joined to path by plain concatenation, so a host without a trailing slash
     * needs a path that starts with one.
     */
    fun getFullUrl(path: String): String {
        val apiHost = StrategyCenterUtils.getString("app_request_host", DEFAULT_SERVER_HOST)
        return apiHost + path
    }


    /**
     * Callback pair for both request methods; doPost uses the Boolean from onSuccess to decide
     * whether to cache the body, and simplePost ignores it.
     */
    interface RequestResultListener<T> {
        fun onFailure(call: Call, e: IOException)
        fun onSuccess(response: Response, data: T): Boolean
    }

    interface RequestJSONResultListener : RequestResultListener<JSONObject>

    interface RequestStringResultListener : RequestResultListener<String>

    /**
     * The timeout comes from the SDK config when it is positive; a missing config or a value of
     * zero or below falls back to the request_timeout strategy value, default 15000 ms. The same
     * value bounds the whole call and each of connect, read and write, so 15000 ms allows up to 15
     * s for any one of them.
     */
    private constructor() {
        var requestTimeoutMs = PSSDKInternal.getConfig()?.requestTimeoutMs ?: 0L
        if (requestTimeoutMs <= 0) {
            requestTimeoutMs = 0
        }
        if (requestTimeoutMs <= 0) {
            requestTimeoutMs = StrategyCenterUtils.getLong("request_timeout", 15000)
        }
        ConsoleLogger.d("requestTimeoutMs is", requestTimeoutMs)
        okHttpClient = OkHttpClient.Builder()
            .callTimeout(requestTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(requestTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(requestTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(requestTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(DiskCacheInterceptor())
            .eventListenerFactory(object : EventListener.Factory {
                // One listener per call, since RequestEventListener keeps per-call timing state in
                // its fields.
                override fun create(call: Call): EventListener {
                    return RequestEventListener()
                }
            })
            .build()
    }

    /**
     * Always starts with V4 and lets doPost fall back to AES.
     */
    fun post(
        urlPath: String,
        bodyJson: JSONObject,
        listener: RequestJSONResultListener?,
        type: RequestType
    ) {
        doPost(urlPath, bodyJson, listener, true, type)
    }

    /**
     * typeName is the key looked up in the cache strategy JSON and is passed into RequestCacheTag.
     */
    enum class RequestType(@JvmField val typeName: String) {
        LIST("list"), SEARCH("search"), DETAIL("detail"), CATEGORY("category")
    }

    /**
     * Posts the string as-is to a full URL, with no query parameters, encryption or SDK headers.
     * Without the sdk-version header RequestEventListener does not report the call, and without a
     * cache tag DiskCacheInterceptor passes it straight through.
     */
    fun simplePost(url: String, bodyJson: String, listener: RequestStringResultListener?) {
        val requestBuilder = Request.Builder().url(url)

        val requestBody = bodyJson

        requestBuilder.post(requestBody.toRequestBody(MEDIA_TYPE_JSON))
        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // This local listener shadows the nullable parameter; a null listener closes the
                // response unread.
                val listener = listener ?: return response.close()
                if (response.code == 200) {
                    val responseBody = response.body
                    if (responseBody != null) {
                        // string() reads and closes the body; the listener receives the text
                        // undecrypted.
                        val body = responseBody.string()
                        listener.onSuccess(response, body)
                        return
                    }
                    listener.onFailure(call, IOException("response body is null"))
                } else {
                    response.close()
                    listener.onFailure(call, IOException("response code is " + response.code))
                }
            }
        })
    }

}
