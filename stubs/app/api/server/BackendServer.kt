// Stand-in for the app's backend, which can't be had here: an HTTP server on this machine that
// answers the /api-v8/... endpoints of app/api/model/ApiService.kt from the data in BackendData.kt
// and from what the app sends it (user records, logins, feedback, error reports), all in memory.
// Every address in its data is on this server: it answers any other path itself with a picture it
// draws, silence for a clip, or a plain HTML page.
// Start it with BackendServer.start() (or startForApp(), which also points ApiClient at it).
package app.api.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.math.tan

class BackendServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {

    /**
     * The base URL to give ApiClient, e.g. "http://127.0.0.1:40123/".
     */
    val url: String

    private val data: JsonObject
    private val pageSize: Int
    private val lock = Any()

    /** login token -> user id */
    private val sessions = HashMap<String, Long>()

    /** "session_type:account_id" -> user */
    private val users = HashMap<String, JsonObject>()

    /** user id -> record kind -> key -> stored record */
    private val records = HashMap<Long, HashMap<String, LinkedHashMap<String, Stored>>>()

    /** Feedback that the app sent, oldest first. */
    val feedback = ArrayList<JsonObject>()

    /** Error reports (failed page and ad-block URLs, push tokens) that the app sent, oldest first. */
    val reports = ArrayList<JsonObject>()

    private class Stored(val item: JsonObject, val syncTime: Long)

    private class Failure(val code: Int, val msg: String) : Exception(msg)

    init {
        val address = http.address
        val host = address.address.hostAddress.let { if (address.address is Inet6Address) "[$it]" else it }
        url = "http://$host:${address.port}/"
        // The data names its addresses as paths under "{server}/", which are this server's own.
        data = JsonParser.parseString(BACKEND_DATA.replace("{server}/", url)).asJsonObject
        pageSize = data["page_size"].asInt
        http.createContext("/") { exchange -> serve(exchange) }
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    /** How long each API answer takes (0: at once), as a busy server's would. */
    @Volatile
    var answerDelayMillis = 0L

    private fun serve(exchange: HttpExchange) {
        if (!exchange.requestURI.path.startsWith("/api-v8/")) return serveFile(exchange)
        Thread.sleep(answerDelayMillis)
        val reply = JsonObject()
        var status = 200
        try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val result = synchronized(lock) { route(exchange.requestURI.path, body, token) }
            if (result == null) {
                status = 404
                reply.addProperty("code", -404)
                reply.addProperty("msg", "no such endpoint")
            } else {
                reply.addProperty("code", 0)
                reply.addProperty("msg", "ok")
                reply.add("data", result)
            }
        } catch (failure: Failure) {
            reply.addProperty("code", failure.code)
            reply.addProperty("msg", failure.msg)
        } catch (e: RuntimeException) {
            // A body that is not the JSON the endpoint expects.
            reply.addProperty("code", -100)
            reply.addProperty("msg", "bad request: ${e.message}")
        }
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Returns the reply's data, or null for a path that the server doesn't answer.
     */
    private fun route(path: String, body: JsonObject, token: String?): JsonElement? {
        val p = path.removePrefix("/api-v8/")
        if (p.startsWith("userRecord/") && p != "userRecord/feedbackDispatch" && !p.startsWith("userRecord/dispatch/")) {
            val user = userOf(token)
            val kind = p.removePrefix("userRecord/").substringBefore('/')
            return when (p.substringAfterLast('/')) {
                "dispatch" -> dispatchRecords(user, kind, body)
                "seek" -> seekRecords(user, kind, body)
                else -> null
            }
        }
        return when (p) {
            "newsCenter/topNewsSeek", "newsCenter/topNewsSeekV2" -> page(articles("news"), body)
            "newsCenter/seekByCategoryV2" -> {
                val category = body.long("category_id") ?: 0L
                // Category 0 is every category.
                page(articles("news").filter { category == 0L || it["category_id"].asLong == category }, body)
            }
            "newsCenter/seekNewsDetail" -> detail(articles("news"), body)
            "newsCenter/trendRecords" -> JsonObject().apply {
                add("records", array(articles("news").sortedByDescending { it["like_count"].asInt }.take(pageSize)))
            }
            "newsCenter/newsRecommendSeek" -> page(without(articles("news"), body), body)
            "newsCenter/historyToday/seek" -> page(historyOfDay(null), body)
            "newsCenter/historyToday/seekDetail" -> detail(articles("history_today"), body)
            "newsCenter/historyToday/seekPast" -> {
                val max = body.long("date_index_max") ?: throw Failure(-103, "date_index_max is required")
                page(historyOfDay(max), body)
            }
            "newsCenter/historyToday/seekCurrent" -> {
                // One path serves two reply shapes: CurrentHistoryResponse (news) and DetailResponse (info).
                val first = historyOfDay(null).firstOrNull() ?: JsonNull.INSTANCE
                JsonObject().apply { add("news", first); add("info", first) }
            }
            "newsCenter/shortVideo/seek" -> page(articles("short_videos"), body)
            "newsCenter/shortVideo/seekMedia" -> {
                val media = body.long("media_id") ?: throw Failure(-103, "media_id is required")
                val info = data["media"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["media"].asLong == media }
                    ?: throw Failure(-104, "no media $media")
                page(articles("short_videos").filter { it["media_id"].asLong == media }, body).apply { add("media_info", info) }
            }
            "newsCenter/shortVideo/seekAdvice" -> page(without(articles("short_videos"), body), body)
            "certification/login" -> login(body)
            "certification/logout" -> {
                userOf(token)
                sessions.remove(token)
                result("logged out")
            }
            "program/activate" -> activate(token)
            "certification/informToken" -> report("push_token", body, token)
            "userRecord/dispatch/errorUrl" -> report("error_url", body, token)
            "userRecord/dispatch/adbError" -> report("adb_error", body, token)
            "userRecord/feedbackDispatch" -> {
                if (body.string("content").isNullOrBlank()) throw Failure(-103, "content is required")
                feedback.add(stamp(body, token))
                result("received")
            }
            "atmosphere/facts" -> facts(body)
            "atmosphere/alerts" -> JsonObject().apply {
                add("tips", array(nearestCity(body)["tips"].asJsonArray.map { tip -> JsonObject().apply { add("text", tip) } }))
            }
            "atmosphere/backdrop" -> JsonObject().apply { add("groups", data["backdrops"]) }
            "setup/domainWhiteList/seek" -> hostRules(data["host_rules"].asJsonArray, body)
            "setup/adbWhiteList/seek" -> hostRules(data["adb_white_list"].asJsonObject["list"].asJsonArray, body)
            "promotion/dotBlacklist/seek" -> data["dot_blacklist"]
            "setup/downloadWebsite/seek" -> data["download_websites"]
            "setup/promotionPosition/seek" -> data["promotion_positions"]
            "setup/website/seek" -> data["websites"]
            "setup/globalSettings" -> data["global_settings"]
            "setup/appVersion/seek" -> JsonObject().apply {
                addProperty("update", 1)
                add("update_info", data["app_version"])
            }
            else -> null
        }
    }

    // ---- the files that the data's addresses name ----

    /**
     * A picture (.png/.jpg/.ico: a solid square whose colour follows the path), a clip (.wav:
     * silence as long as the short video's duration) or else an HTML page: a news article's own page (/news/<id>) or one
     * that names the path.
     */
    private fun serveFile(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (type, bytes) = when (path.substringAfterLast('.', "").lowercase()) {
            "png", "jpg", "jpeg", "ico" -> "image/png" to picture(path.hashCode())
            "wav" -> "audio/wav" to silence(synchronized(lock) {
                articles("short_videos").firstOrNull { it.string("video_url") == url + path.removePrefix("/") }?.long("duration")
            } ?: 10L)
            else -> {
                val article = synchronized(lock) { articles("news").firstOrNull { it.string("news_link") == url + path.removePrefix("/") } }
                val title = article?.string("news_caption") ?: path
                "text/html; charset=utf-8" to "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1><p>${article?.string("content") ?: ""}</p></body></html>".toByteArray()
            }
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else bytes.size.toLong())
        exchange.responseBody.use { if (exchange.requestMethod != "HEAD") it.write(bytes) }
    }

    private fun picture(seed: Int): ByteArray {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = 0x404040 or (seed and 0xBFBFBF)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** [seconds] of 8 kHz, 8-bit mono silence as a WAV file. */
    private fun silence(seconds: Long): ByteArray {
        val size = (8000 * seconds).toInt()
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + size); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(size)
        }
        // 8-bit samples are unsigned: 128 is silence.
        return header.array() + ByteArray(size) { 128.toByte() }
    }

    // ---- news, today in history, short videos ----

    private fun articles(key: String): List<JsonObject> =
        data[key].asJsonArray.map { it.asJsonObject }.sortedByDescending { it["publish_time"].asLong }.let { items ->
            if (key != "news") return@let items
            // News keeps its spacing in time with the newest an hour old, so the app's feeds (which
            // leave out articles older than a week) list it on any date.
            val shift = System.currentTimeMillis() / 1000 - 3600 - (items.firstOrNull()?.get("publish_time")?.asLong ?: 0L)
            items.map { it.deepCopy().apply { addProperty("publish_time", it["publish_time"].asLong + shift) } }
        }

    /**
     * One page of items from the offset that the request's token holds; the reply's token leads to
     * the next page and is left out after the last one.
     */
    private fun page(items: List<JsonObject>, body: JsonObject): JsonObject {
        val token = body.string("token")
        val from = if (token.isNullOrEmpty()) 0 else token.removePrefix("p").toIntOrNull()?.takeIf { token.startsWith("p") && it >= 0 }
            ?: throw Failure(-102, "bad page token")
        val to = minOf(items.size, from + pageSize)
        return JsonObject().apply {
            add("records", array(if (from < to) items.subList(from, to) else emptyList()))
            if (to < items.size) addProperty("token", "p$to")
        }
    }

    private fun detail(items: List<JsonObject>, body: JsonObject): JsonObject {
        val id = body.long("news_id") ?: throw Failure(-103, "news_id is required")
        val found = items.firstOrNull { it["news_id"].asLong == id } ?: throw Failure(-104, "no news $id")
        return JsonObject().apply { add("info", found) }
    }

    private fun without(items: List<JsonObject>, body: JsonObject): List<JsonObject> {
        val seen = body["filter_news_ids"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }?.toSet() ?: emptySet()
        return items.filter { it["news_id"].asLong !in seen }
    }

    /**
     * The today-in-history articles of one day: with max null, today or else the closest day
     * before it (going round the year); otherwise the latest day whose date index is below max.
     * A day's date index is month * 100 + day, e.g. 515 for 05-15.
     */
    private fun historyOfDay(max: Long?): List<JsonObject> {
        val items = articles("history_today").onEach { it.addProperty("date_index", dateIndex(it)) }
        val days = items.map { dateIndex(it) }.distinct().sorted()
        val now = Calendar.getInstance()
        val today = (now.get(Calendar.MONTH) + 1) * 100L + now.get(Calendar.DAY_OF_MONTH)
        val day = if (max == null) days.lastOrNull { it <= today } ?: days.lastOrNull() else days.lastOrNull { it < max }
        return items.filter { dateIndex(it) == day }
    }

    private fun dateIndex(item: JsonObject): Long {
        val (month, day) = item["date"].asString.split('-').map { it.toLong() }
        return month * 100 + day
    }

    // ---- login and user records ----

    private fun userOf(token: String?): Long {
        if (token.isNullOrEmpty()) throw Failure(-107, "login required")
        return sessions[token] ?: throw Failure(-107, "login expired")
    }

    private fun login(body: JsonObject): JsonObject {
        val account = body.string("account_id")
        if (account.isNullOrEmpty() || body.string("access_token").isNullOrEmpty()) {
            throw Failure(-101, "account_id and access_token are required")
        }
        val type = body.long("session_type")?.toInt() ?: 0
        val user = users.getOrPut("$type:$account") {
            JsonObject().apply {
                addProperty("id", users.size + 1L)
                // Any login counts as a signed-in user type, which is never 0.
                addProperty("user_type", if (type > 0) type else 1)
                addProperty("third_account_id", account)
                addProperty("third_account_name", body.string("account_name") ?: "")
                addProperty("third_account_photo", body.string("account_photo") ?: "")
            }
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = user["id"].asLong
        return JsonObject().apply {
            addProperty("code", 1)
            addProperty("login_token", token)
            add("user", user)
        }
    }

    /**
     * A carried token must be live; without one the device is activated as a guest.
     */
    private fun activate(token: String?): JsonObject {
        if (token.isNullOrEmpty()) {
            return JsonObject().apply {
                addProperty("code", 0)
                add("user", JsonObject().apply { addProperty("id", 0); addProperty("user_type", 0) })
            }
        }
        val id = userOf(token)
        return JsonObject().apply {
            addProperty("code", 1)
            addProperty("login_token", token)
            add("user", users.values.first { it["id"].asLong == id })
        }
    }

    /**
     * Stores the items under their key (uuid, or the text for search history); a newer dispatch of
     * the same key replaces the older one.
     */
    private fun dispatchRecords(user: Long, kind: String, body: JsonObject): JsonObject {
        val items = body["items"]?.takeIf { it.isJsonArray }?.asJsonArray ?: throw Failure(-103, "items are required")
        val stored = records.getOrPut(user) { HashMap() }.getOrPut(kind) { LinkedHashMap() }
        val now = System.currentTimeMillis()
        for (element in items) {
            val item = element.asJsonObject
            val key = item.string("uuid") ?: item.string("data") ?: throw Failure(-103, "an item has no uuid")
            stored.remove(key)
            stored[key] = Stored(item, now)
        }
        return result("${items.size()} stored")
    }

    /**
     * Records that reached the server after start_time, oldest first, in pages of 50 (page_no
     * counts from 1); total is the number of pages.
     */
    private fun seekRecords(user: Long, kind: String, body: JsonObject): JsonObject {
        val start = body.long("start_time") ?: 0L
        val pageNo = maxOf(1, body.long("page_no")?.toInt() ?: 1)
        val newer = records[user]?.get(kind)?.values.orEmpty().filter { it.syncTime > start }.sortedBy { it.syncTime }
        return JsonObject().apply {
            add("items", array(newer.drop((pageNo - 1) * RECORD_PAGE).take(RECORD_PAGE).map { it.item }))
            addProperty("total", (newer.size + RECORD_PAGE - 1) / RECORD_PAGE)
            addProperty("page_no", pageNo)
        }
    }

    // ---- reports ----

    private fun report(kind: String, body: JsonObject, token: String?): JsonObject {
        if (body.entrySet().isEmpty()) throw Failure(-103, "empty report")
        reports.add(stamp(body, token).apply { addProperty("kind", kind) })
        return result("received")
    }

    private fun stamp(body: JsonObject, token: String?): JsonObject = body.deepCopy().apply {
        addProperty("received_at", System.currentTimeMillis())
        token?.let { sessions[it] }?.let { addProperty("user_id", it) }
    }

    // ---- weather ----

    private fun nearestCity(body: JsonObject): JsonObject {
        val lat = body.double("latitude")
        val lon = body.double("longitude")
        if (lat == null || lon == null) throw Failure(-103, "latitude and longitude are required")
        return data["cities"].asJsonArray.map { it.asJsonObject }.minBy {
            val dLat = it["latitude"].asDouble - lat
            val dLon = (it["longitude"].asDouble - lon) * cos(Math.toRadians(lat))
            sqrt(dLat * dLat + dLon * dLon)
        }
    }

    /**
     * The nearest city's forecast, one entry a day from range_start (seconds; now if absent), and
     * hourly entries every three hours of the first day. The data holds temperatures in Celsius;
     * the reply gives them, the felt temperature and the dew point in Fahrenheit, the unit that the
     * app reads. The rest is worked out from the city's data: dew point and felt temperature from
     * temperature, humidity and wind, day length and UV index from the latitude and the date.
     */
    private fun facts(body: JsonObject): JsonObject {
        val city = nearestCity(body)
        val offset = city["offset"].asInt
        val start = body.long("range_start") ?: (System.currentTimeMillis() / 1000)
        val dayStart = start - Math.floorMod(start + offset, DAY)
        val days = city["days"].asJsonArray.mapIndexed { i, d ->
            val day = d.asJsonObject
            weather(city, dayStart + i * DAY, day["min"].asFloat, day["max"].asFloat, day, offset)
        }
        val first = city["days"].asJsonArray[0].asJsonObject
        val hourly = (0 until 8).map { h ->
            // Coldest at 03:00, warmest at 15:00.
            val warmth = (1 - cos(Math.PI * (h * 3 - 3) / 12)) / 2
            val t = first["min"].asFloat + ((first["max"].asFloat - first["min"].asFloat) * warmth).toFloat()
            weather(city, dayStart + h * 3 * 3600L, t, t, first, offset)
        }
        return JsonObject().apply {
            add("today", JsonObject().apply {
                addProperty("city", city["city"].asString)
                add("latitude", city["latitude"])
                add("longitude", city["longitude"])
            })
            add("current", hourly.minBy { Math.abs(it["time"].asLong - start) })
            add("hourly", array(hourly))
            add("daily", array(days))
            // The day's UV reading and dew point (the weather screen's detail cells).
            add("uv", JsonObject().apply {
                add("daily", JsonObject().apply {
                    addProperty("uvi", days[0]["uvi"].asInt)
                    addProperty("time", dayStart)
                    addProperty("timezone_offset", offset)
                })
                add("dew_point", days[0]["air"].asJsonObject["dew_point"])
            })
            addProperty("offset", offset)
            addProperty("range_start", dayStart)
            addProperty("range_end", body.long("range_end") ?: (dayStart + days.size * DAY))
        }
    }

    /** One entry at [time] with [min]..[max] (Celsius) of a [day] of the city's data. */
    private fun weather(city: JsonObject, time: Long, min: Float, max: Float, day: JsonObject, offset: Int) = JsonObject().apply {
        val t = (min + max) / 2.0
        val humidity = day["humidity"].asDouble
        val wind = city["wind"].asDouble
        // Magnus formula for the dew point; the apparent temperature (shade) from the vapour pressure and wind.
        val gamma = ln(humidity / 100) + 17.62 * t / (243.12 + t)
        val dewPoint = 243.12 * gamma / (17.62 - gamma)
        val vapour = humidity / 100 * 6.105 * exp(17.27 * t / (237.7 + t))
        val feelsLike = t + 0.33 * vapour - 0.70 * wind - 4.0
        // Day length and noon sun height from the latitude and the day of the year.
        val latitude = Math.toRadians(city["latitude"].asDouble)
        val dayOfYear = Math.floorMod((time + offset) / DAY, 365L) + 1
        val declination = Math.toRadians(-23.44 * cos(2 * Math.PI / 365 * (dayOfYear + 10)))
        val daylightHours = 2 * Math.toDegrees(acos((-tan(latitude) * tan(declination)).coerceIn(-1.0, 1.0))) / 15
        val noonZenith = abs(latitude - declination)
        val clouds = when (day["condition"].asJsonObject["main"].asString) { "Clear" -> 1.0; "Clouds" -> 0.7; else -> 0.4 }
        val uvi = (12.5 * cos(noonZenith).coerceAtLeast(0.0).pow(2.5) * clouds).roundToInt()
        val hour = Math.floorMod(time + offset, DAY) / 3600.0
        val aqi = city["aqi"].asInt
        val level = when { aqi <= 50 -> 1; aqi <= 100 -> 2; aqi <= 150 -> 3; aqi <= 200 -> 4; else -> 5 }
        addProperty("time", time)
        add("temperature", JsonObject().apply { addProperty("min", fahrenheit(min.toDouble())); addProperty("max", fahrenheit(max.toDouble())) })
        add("condition", day["condition"])
        addProperty("time_offset", offset)
        addProperty("is_day", abs(hour - 12) < daylightHours / 2)
        addProperty("humidity", humidity.roundToInt())
        addProperty("feels_like", fahrenheit(feelsLike))
        addProperty("visibility", day["visibility"].asFloat)
        addProperty("rain_chance", day["rain_chance"].asInt)
        addProperty("uvi", uvi)
        addProperty("location_name", city["city"].asString)
        add("daylight", JsonObject().apply {
            val minutes = (daylightHours * 60).roundToInt()
            addProperty("duration", "${minutes / 60}H ${minutes % 60}M")
        })
        add("source", JsonObject().apply { add("name", city["air_source"]) })
        add("aqi", JsonObject().apply { addProperty("value", aqi) })
        add("air", JsonObject().apply {
            addProperty("quality", listOf("Good", "Fair", "Moderate", "Poor", "Very poor")[level - 1])
            addProperty("level", level)
            addProperty("humidity", humidity)
            addProperty("pressure", city["pressure"].asInt * 100) // hPa in the data, Pa in the reply
            addProperty("dew_point", fahrenheit(dewPoint))
        })
    }

    private fun fahrenheit(celsius: Double): Float = Math.round((celsius * 9 / 5 + 32) * 10) / 10f

    /**
     * Host rules changed after start_time, a page of pageSize at a time; timestamp is the last
     * one's, or start_time itself once nothing newer is left.
     */
    private fun hostRules(rules: JsonArray, body: JsonObject): JsonObject {
        val start = body.long("start_time") ?: 0L
        val newer = rules.map { it.asJsonObject }.filter { it["timestamp"].asLong > start }.sortedBy { it["timestamp"].asLong }.take(pageSize)
        return JsonObject().apply {
            add("list", array(newer.map { JsonObject().apply { add("type", it["type"]); add("host", it["host"]) } }))
            addProperty("timestamp", newer.lastOrNull()?.get("timestamp")?.asLong ?: start)
        }
    }

    // ---- helpers ----

    private fun result(text: String) = JsonObject().apply { addProperty("result", text) }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asLong

    private fun JsonObject.double(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble

    companion object {
        private const val RECORD_PAGE = 50
        private const val DAY = 86400L

        /**
         * Starts a server on this machine's loopback interface; port 0 takes a free port.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            http.executor = pool
            val server = BackendServer(http, pool)
            http.start()
            return server
        }

        /**
         * Starts a server and points the app's ApiClient at it.
         */
        @JvmStatic
        fun startForApp(): BackendServer = start().also { server ->
            // The setting that ApiClient starts from, and ApiClient's own setting where it is loaded
            // (by name: the app's API classes come into the build with the app's core).
            System.setProperty("app.api.baseUrl", server.url)
            runCatching {
                val client = Class.forName("app.api.model.ApiClient")
                client.getMethod("setBaseUrl", String::class.java).invoke(client.getField("INSTANCE").get(null), server.url)
            }
        }

        /**
         * Runs the server on its own: the first argument is the port (0 or absent: a free one). It
         * prints the base URL to give the app (-Dapp.api.baseUrl=...) and runs until stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println(server.url)
            Thread.currentThread().join()
        }
    }
}
