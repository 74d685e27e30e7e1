/*
 * Collects timing and size figures for one OkHttp call and sends them once as a request_monitor
 * event. NetClient's client creates a new instance for each call, so the fields hold that call's
 * state only. callStart records the URL and start time only for requests that carry the SDK
 * version header. The DNS, connect, request, response and body callbacks then fill in durations
 * and sizes. callEnd or callFailed, whichever fires first, triggers report, which builds the JSON
 * and sends it through AppLogger.
 */
package com.bytedance.sdk.shortplay.internal.net

import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.sdk.shortplay.internal.AppLogger
import com.bytedance.sdk.shortplay.internal.NetClient

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.regex.Pattern

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall

import org.json.JSONException
import org.json.JSONObject

class RequestEventListener : EventListener() {

    companion object {
        private const val TAG = "RequestEventListener"
        /**
         * Matches a Server-Timing value such as "inner; dur=42; desc=x", capturing 42 as the
         * server-side duration.
         */
        private val HEADER_SERVER_TIMING_PATTERN = Pattern.compile("inner; dur=(\\d+).*")
    }

    private var startTime: Long = 0
    private var connectStartTime: Long = 0;
    private var connectUsedTime: Long = 0;
    private var dnsStartTime: Long = 0;
    private var dnsUsedTime: Long = 0;
    private var requestBodySize: Long = 0
    private var responseBodySize: Long = 0
    private var waitResponseTime: Long = 0
    private var serverInnerTiming: Long = 0
    private var responseBodyStartTime: Long = 0
    private var responseBodyReadTime: Long = 0
    private var encryptType: Int = 0
    /**
     * Starts true and is cleared only by responseHeadersEnd, which fires for network responses; a
     * response served by DiskCacheInterceptor never reaches that callback, so it reports
     * response_from 1.
     */
    private var fromCache: Boolean = true
    private var ioe: IOException? = null;
    /**
     * Guards against a second report if both end callbacks fire.
     */
    private var hasReported = false

    var url: String? = null

    private fun report() {
        if (hasReported) {
            return
        }
        hasReported = true

        // hasReported is already set, so a call without a URL is marked done and never reported.
        if (TextUtils.isEmpty(url)) {
            return
        }

        val json = JSONObject()
        try {
            json.put("url", url)
            // Total time since callStart, measured on the elapsed-since-boot clock so wall-clock
            // changes don't skew it.
            json.put("duration", SystemClock.elapsedRealtime() - startTime)
            json.put("dns_used_time", dnsUsedTime)
            json.put("connect_used_time", connectUsedTime)
            json.put("request_body_size", requestBodySize)
            json.put("response_body_size", responseBodySize)
            json.put("wait_response_time", waitResponseTime)
            json.put("server_inner_timing", serverInnerTiming)
            json.put("response_body_read_used_time", responseBodyReadTime)
            json.put("encrypt_type", encryptType)
            // A failure reports error_code -1 with the message and omits response_from; success
            // reports 0 along with the response source.
            if (ioe != null) {
                json.put("error_msg", ioe?.message)
                json.put("error_code", -1)
            } else {
                json.put("error_code", 0)
                json.put("response_from", if (fromCache) 1 else 0)//0=net,1=local
            }
        } catch (e: JSONException) {

        }
        AppLogger.onEvent("request_monitor", json)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        report()
    }


    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        this.ioe = ioe
        report()
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // originalRequest is the request as the caller built it, before interceptors; simplePost
        // requests lack the version header and leave url null, so report sends nothing for them.
        val r = (call as RealCall).originalRequest
        val sdkVer = r.header(NetClient.HEADER_SDK_VERSION)
        if (TextUtils.isEmpty(sdkVer)) {
            return
        }
        url = r.url.toString()
        startTime = SystemClock.elapsedRealtime()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        // Covers one connection attempt; if there are several, the last connectStart/connectEnd
        // pair sets the value.
        connectUsedTime = SystemClock.elapsedRealtime() - connectStartTime;
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStartTime = SystemClock.elapsedRealtime();
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsUsedTime = SystemClock.elapsedRealtime() - dnsStartTime
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStartTime = SystemClock.elapsedRealtime();
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodySize = byteCount
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        // A numeric header value is used as is, so "4" gives 4; when the header is absent, the
        // empty string fails to parse and the type is reported as 1.
        encryptType = try {
            Integer.parseInt(request.header(NetClient.HEADER_CYPHER_VER_KEY) ?: "")
        } catch (e: NumberFormatException) {
            1
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodySize = byteCount
        // Time between the start and end of body reading, which happens as the caller consumes the
        // body.
        responseBodyReadTime = (SystemClock.elapsedRealtime() - responseBodyStartTime)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartTime = SystemClock.elapsedRealtime();
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        fromCache = false
        // Uses OkHttp's wall-clock timestamps for sending the request and receiving the headers.
        waitResponseTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
        // A duration too large for a Long, or any other parse error, leaves serverInnerTiming
        // unchanged.
        try {
            val values = response.headers.values("Server-Timing")
            if (values != null) {
                for (headerValue in values) {
                    // Only the first value starting with "inner" is considered; if it doesn't
                    // match the pattern, serverInnerTiming stays 0 and later values are not
                    // checked.
                    if (headerValue.startsWith("inner")) {
                        val matcher = HEADER_SERVER_TIMING_PATTERN.matcher(headerValue)
                        if (matcher.matches() && matcher.groupCount() > 0) {
                            serverInnerTiming = java.lang.Long.parseLong(matcher.group(1)!!)
                        }
                        break
                    }
                }
            }
        } catch (ignored: Exception) {

        }
    }
}
