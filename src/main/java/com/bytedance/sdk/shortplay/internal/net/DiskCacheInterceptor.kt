/*
 * Serves tagged POST responses from files on disk and stores successful ones, following per-type
 * rules fetched as JSON from the strategy center. intercept reads the request's RequestCacheTag
 * and reparses the strategies if the raw JSON changed. It then returns a synthetic 200 response
 * backed by the cache file when that file is younger than the type's expiry; otherwise the request
 * goes to the network. save, called by NetClient after a listener accepts a response, evicts the
 * oldest files of that type once the count limit is reached and then writes the body string. Both
 * paths share the strategy map and the lazily created cache directory.
 */
package com.bytedance.sdk.shortplay.internal.net

import android.text.TextUtils

import com.bytedance.sdk.shortplay.internal.DeviceUtils
import com.bytedance.sdk.shortplay.internal.NetClient
import com.bytedance.sdk.shortplay.internal.PSSDKInternal
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.buffer
import okio.source

import org.json.JSONObject

class DiskCacheInterceptor : Interceptor {


    companion object {
        private const val TAG = "DiskCacheInterceptor"
        /**
         * Marks responses built from a cache file; its value is always "1".
         */
        const val HEADER_CACHE_KEY = "X-From-Cache"

        @JvmStatic
        fun instance(): DiskCacheInterceptor {
            return InstanceHolder.instance
        }

    }

    /**
     * Holds the shared instance that NetClient uses for save; it is created on first access.
     */
    object InstanceHolder {
        val instance = DiskCacheInterceptor()
    }

    /**
     * Created on first use as pssdk/rq under the app cache directory; stays null while
     * PSSDKInternal has no context.
     */
    private var cacheDir: File? = null

    /**
     * Keyed by request type name; cleared and refilled whenever the raw strategy string changes.
     */
    private val requestCacheStrategies = ConcurrentHashMap<String, CloudRequestCacheStrategy>()

    /**
     * Last raw strategy string parsed; it is null until the first check, so the first call always
     * parses.
     */
    private var strategyRawStr: String? = null

    /**
     * Synchronized so concurrent calls don't clear and refill the map at the same time. Each
     * top-level key maps to an object with expire_time and count, e.g.
     * {"list":{"expire_time":60,"count":20}}. A malformed entry stops parsing but keeps the
     * entries read before it; the raw string is already recorded, so the same string is not parsed
     * again.
     */
    @Synchronized
    private fun checkIfCloudStrategyChanged() {
        val strategyStr = StrategyCenterUtils.getString("req_cache_strategy", "")
        if (strategyRawStr != null && strategyRawStr == strategyStr) {
            return
        }
        strategyRawStr = strategyStr
        requestCacheStrategies.clear()
        if (TextUtils.isEmpty(strategyStr)) {
            return
        }
        try {
            val j = JSONObject(strategyStr)
            for (key in j.keys()) {
                val jsonObject = j.getJSONObject(key)
                val cloudStrategy = CloudRequestCacheStrategy(jsonObject)
                requestCacheStrategies[key] = cloudStrategy
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null for an empty key or when no context is available; otherwise returns the file
     * named by the key under the cache directory, creating the directory if needed. The file
     * itself may not exist yet.
     */
    private fun getCacheFile(key: String?): File? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val cacheDir1 = cacheDir
        if (cacheDir1 == null) {
            val context = PSSDKInternal.getContext() ?: return null
            cacheDir =
                File(context.cacheDir, "pssdk" + File.separator + "rq")
        }
        val currentCacheDir = cacheDir ?: return null
        if (!currentCacheDir.exists()) {
            currentCacheDir.mkdirs()
        }
        return File(currentCacheDir, key!!)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val cacheTag = request.tag(RequestCacheTag::class.java);
        if (cacheTag != null) {
            checkIfCloudStrategyChanged()
            val strategy = requestCacheStrategies[cacheTag.requestType]
            // Caching applies only when the type has a strategy with both a positive count and a
            // positive expiry; a missing or zero field disables it.
            if (strategy != null && strategy.maxCount > 0 && strategy.expireTime > 0) {
                val file = getCacheFile(cacheTag.getCacheKey())
                if (file != null) {
                    if (file.exists()) {
                        val lastModify = file.lastModified()
                        // Freshness uses the file's modification time: with expire_time 60 (60000
                        // ms), a file written at T is served until T+60000, and the first request
                        // after that deletes it.
                        if (lastModify + strategy.expireTime > System.currentTimeMillis()) {

                            // 存在并且没有过期，直接使用缓存
                            val _code = 200
                            val _message = "OK"
                            val _protocol = Protocol.HTTP_1_1

                            val _headers = Headers.Builder()
                                .add(HEADER_CACHE_KEY, "1")
                                .build()

                            // ResponseBody 使用 InputStream
                            val inputStream: InputStream = FileInputStream(file)
                            val _body = inputStream.source().buffer()
                                .asResponseBody(NetClient.MEDIA_TYPE_JSON, file.length())

                            // No send or receive times are set, so receivedResponseAtMillis stays
                            // 0, which save uses to skip rewriting a cached body; the file stream
                            // closes when the body is closed.
                            return Response.Builder()
                                .request(request)
                                .protocol(_protocol)
                                .message(_message)
                                .code(_code)
                                .headers(_headers)
                                .body(_body)
                                .build()
                        } else {
                            file.delete()
                        }
                    }
                }
            }
        }
        // Throwables other than IOException from later interceptors or from the network are
        // rethrown wrapped in IOException, the only type Callback.onFailure accepts.
        return try {
            realChain.proceed(realChain.request())
        } catch (ex: Throwable) {
            if (ex is IOException) {
                throw ex
            }
            throw IOException(ex)
        }
    }


    /**
     * Parsed from one type's entry; expire_time is given in seconds and stored in milliseconds,
     * e.g. 300 becomes 300000.
     */
    class CloudRequestCacheStrategy(json: JSONObject) {
        val expireTime: Long // 缓存过期时间(ms)
        val maxCount: Int // 最大缓存数量

        init {
            expireTime = json.optLong("expire_time", 0) * 1000
            maxCount = json.optInt("count", 0)
        }

        override fun toString(): String {
            return super.toString()
        }

    }


    fun save(response: Response, responseBodyStr: String) {
        if (response.receivedResponseAtMillis == 0L) {
            //有缓存，不需要重新写缓存
            return
        }
        // Nothing is written without a user ID.
        if (TextUtils.isEmpty(DeviceUtils.getUserID())) {
            //没有用户ID，不缓存
            return
        }
        val cacheTag = response.request
            .tag(RequestCacheTag::class.java) ?: return
        checkIfCloudStrategyChanged()
        val strategy = requestCacheStrategies[cacheTag.requestType]
        if (strategy != null && strategy.maxCount > 0 && strategy.expireTime > 0) {
            val cacheFile = getCacheFile(cacheTag.getCacheKey()) ?: return
            val parentDir = cacheFile.parentFile
            if (parentDir != null && parentDir.exists() && parentDir.isDirectory) {
                // Counts files whose names start with the type name; at maxCount or more, the
                // oldest by modification time are deleted until maxCount - 1 remain, leaving room
                // for the new file. For example, 5 files with maxCount 5: index 0 is deleted, then
                // 5 - 1 = 4 < 5 stops the loop.
                val list = parentDir.listFiles { _, name -> name.startsWith(cacheTag.requestType) }
                if (list?.size ?: 0 >= strategy.maxCount) {
                    list!!.sortWith { f1, f2 -> f1.lastModified().compareTo(f2.lastModified()) }
                    for (i in list.indices) {
                        if (list.size - i < strategy.maxCount) {
                            break
                        }
                        list[i].delete()
                    }
                }
            }
            // Overwrites any existing file for the key; a failed write deletes the partial file so
            // a truncated body is not served later.
            try {
                FileOutputStream(cacheFile).use { os ->
                    os.write(responseBodyStr.toByteArray())
                }
            } catch (ioe: IOException) {
                cacheFile.delete()
            }
        }
    }
}
