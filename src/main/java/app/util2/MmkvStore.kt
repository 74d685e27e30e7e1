/*
 * Stores key-value data: init sets up MMKV once and records whether that failed, put routes each
 * write by that flag, and the getters read MMKV and return the caller's default on error. When
 * initFailed is true, put writes to AppUtils.preferences instead, and only while
 * AppUtils.permissionChecked is false; the get, has and remove methods use MMKV in every case.
 * Objects, mixed sets and putJson input are stored as Gson JSON strings, which getObject and
 * getObjectByType parse back. The Gson and MMKV instances are created lazily on first use.
 */
package app.util2

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.report.ErrorLogger

object MmkvStore {

    /**
     * Set only when MMKV.initialize throws; nothing in this object clears it, so every later put
     * uses the SharedPreferences branch.
     */
    var initFailed = false
    var initialized = false

    fun init(context: Context) {
        // Repeat calls after a success do nothing; after a failure initialized stays false, so a
        // later call tries again.
        if (initialized) return

        try {
            MMKV.initialize(context)
            initialized = true
        } catch (_: Throwable) {
            initFailed = true
        }
    }

    private val gsonLazy = lazy { Gson() }
    /**
     * MMKV expects initialize before defaultMMKV, so the first read or write through mmkv should
     * come after init.
     */
    private val mmkvLazy = lazy { MMKV.defaultMMKV() }

    private val gson: Gson by gsonLazy
    private val mmkv: MMKV by mmkvLazy

    // ----------------------------
    // PUT
    // ----------------------------

    // تابعی عمومی برای ذخیره انواع مختلف داده‌ها به MMKV یا SharedPreferences
    // این تابع اگر MMKV مقداردهی نشده باشد (initFailed == true)، از SharedPreferences استفاده می‌کند
    // اگر MMKV فعال باشد، مقدار را با استفاده از متد مناسب ذخیره می‌کند
    fun put(value: Any?, key: String) {
        // Every write in this branch returns early without storing when AppUtils.preferences is
        // null, and does nothing once AppUtils.permissionChecked is true; exceptions here are
        // swallowed without logging.
        if (initFailed) {
            try {
                when (value) {
                    is String -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            editor.putString(key, value)
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Int -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            editor.putInt(key, value)
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Boolean -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            editor.putBoolean(key, value)
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Float -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            editor.putFloat(key, value)
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Long -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            editor.putLong(key, value)
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Double -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            // SharedPreferences has no double type, so the value is narrowed to
                            // Float; for example 0.1 is saved as 0.1f, which reads back as about
                            // 0.10000000149 when widened.
                            editor.putFloat(key, value.toFloat())
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is ByteArray -> {
                        if (!AppUtils.permissionChecked) {
                            val editor = AppUtils.preferences?.edit() ?: return
                            // Bytes are kept as Base64 text with DEFAULT flags, so long arrays get
                            // line breaks inside the stored string.
                            editor.putString(key, Base64.encodeToString(value, Base64.DEFAULT))
                            editor.apply()
                            editor.commit()
                        }
                    }

                    is Set<*> -> {
                        val elements = value
                        // An empty set passes this check and is saved as a string set; a set
                        // holding any non-String or null element is saved as its JSON text
                        // instead.
                        if (elements.all { it is String }) {
                            if (!AppUtils.permissionChecked) {
                                val editor = AppUtils.preferences?.edit() ?: return
                                editor.putStringSet(key, elements as Set<String>)
                                editor.apply()
                                editor.commit()
                            }
                        } else {
                            val json = gson.toJson(value)
                            if (!AppUtils.permissionChecked) {
                                val editor = AppUtils.preferences?.edit() ?: return
                                editor.putString(key, json)
                                editor.apply()
                                editor.commit()
                            }
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }

        else {
            try {
                // MMKV stores each primitive, byte arrays and string sets natively; a Double keeps
                // full precision here, unlike the fallback branch.
                when (value) {
                    is String -> mmkv.encode(key, value)
                    is Int -> mmkv.encode(key, value)
                    is Boolean -> mmkv.encode(key, value)
                    is Float -> mmkv.encode(key, value)
                    is Long -> mmkv.encode(key, value)
                    is Double -> mmkv.encode(key, value)
                    is ByteArray -> mmkv.encode(key, value)
                    is Set<*> -> {
                        val elements = value
                        if (elements.all { it is String }) {
                            mmkv.encode(key, elements as Set<String>)
                        } else {
                            val json = gson.toJson(value)
                            mmkv.encode(key, json)
                        }
                    }
                    // پس از بررسی همه‌ی نوع‌های پایه، اگر مقدار ما یک شی سفارشی یا ساختار پیچیده بود، آن را با Gson به یک رشته‌ی JSON تبدیل می‌کنیم.
                    else -> {
                        val json = gson.toJson(value)
                        mmkv.encode(key, json)
                    }
                }
            } catch (e: Throwable) {
                // Unlike the fallback branch, MMKV write failures are reported to ErrorLogger.
                ErrorLogger.log(e)
            }
        }
    }

    fun putJson(collection: Any, key: String) {
        try {
            val json = gson.toJson(collection)
            // The JSON text goes through put as a String, so it follows the same MMKV or
            // SharedPreferences routing.
            put(json, key)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }


    // ----------------------------
    // GET
    // ----------------------------
    // این تابع بررسی می‌کند که آیا یک کلید در mmkv وجود دارد یا خیر
    fun has(key: String): Boolean  {
        return try {
            // Only MMKV is consulted, so a key written through the SharedPreferences branch is not
            // found here.
            mmkv.contains(key)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            false
        }
    }

    fun getString(key: String, defaultValue: String?): String? {
        return try {
            // The default is returned both when the key is absent and, through the catch, when
            // MMKV throws.
            mmkv.decodeString(key, defaultValue)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            defaultValue
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            mmkv.decodeInt(key, defaultValue)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            mmkv.decodeBool(key, defaultValue)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            defaultValue
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            mmkv.decodeLong(key, defaultValue)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            defaultValue
        }
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return try {
            mmkv.decodeFloat(key, defaultValue)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            defaultValue
        }
    }

    fun getDouble(key: String): Double {
        return try {
            // There is no default parameter: -1000.0 comes back for a missing key and for a read
            // failure alike, so callers cannot tell those apart from a stored -1000.0.
            mmkv.decodeDouble(key, -1000.0)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            -1000.0
        }
    }

    fun <T> getObject(clazz: Class<T>, key: String): T? {
        val json = try {
            // A read failure is logged and returns null, as does a missing key, before any
            // parsing.
            mmkv.decodeString(key)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            return null
        } ?: return null
        // خطای تبدیل JSON بدون ثبت نادیده گرفته می‌شود
        return try {
            // Only the raw class is known here; getObjectByType takes a full TypeToken and so can
            // carry generic element types.
            gson.fromJson(json, TypeToken.get(clazz).type)
        } catch (e: Throwable) {
            null
        }
    }

    fun <T> getObjectByType(key: String, typeToken: TypeToken<T>): T? {
        return try {
            // Here a read failure and a JSON parse failure are both logged before returning null.
            val json = mmkv.decodeString(key) ?: return null
            gson.fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            null
        }
    }

    fun remove(key: String) {
        try {
            // Removes only from MMKV; failures are logged, never thrown.
            mmkv.removeValueForKey(key)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
