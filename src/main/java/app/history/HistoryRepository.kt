package app.history

import app.ads.GsonHolder
import com.google.gson.Gson
import json.JsonType

/**
 * The app's JSON codec: one shared Gson (GsonHolder.gson) and the names under which the screens
 * turn records (bookmarks, tab order, host rules, news) into JSON for MMKV or an intent and back.
 */
object HistoryRepository {

    @JvmStatic
    fun getInstance(): HistoryRepository = this

    @JvmStatic
    fun instance(): HistoryRepository = this

    @JvmStatic
    fun gson(): Gson = GsonHolder.gson

    @JvmStatic
    fun getGson(): Gson = GsonHolder.gson

    /** The JSON text of [value]. */
    fun serialize(value: Any?): String = GsonHolder.gson.toJson(value)

    /** [serialize] as the bookmark menu calls it. */
    fun encode(value: Any?): String = serialize(value)

    /** [serialize] for a list the startup job stores (host rules). */
    fun saveRecords(records: Any?): String = serialize(records)

    /** [serialize] for a list of records that is cached. */
    fun process(records: Any?): String = serialize(records)

    /** [serialize] for the tab order. */
    fun saveOrder(order: Any?): String = serialize(order)

    /** Reads [json] as the type [type] names; null for null or blank text. */
    fun <T> fromJson(json: String?, type: JsonType<T>): T? =
        if (json.isNullOrBlank()) null else GsonHolder.gson.fromJson<T>(json, type.type)
}
