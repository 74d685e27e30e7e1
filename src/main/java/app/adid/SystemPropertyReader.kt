/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get, which is
 * looked up once when the object is initialized; a missing class or method, or any invocation
 * error, yields an empty string instead of an exception.
 */
package app.adid

import android.text.TextUtils
import java.lang.reflect.Method

object SystemPropertyReader {

    private val getPropertyMethod: Method? =
        try {
            var clazz: Class<*>? = null
            try {
                clazz = Class.forName("android.os.SystemProperties")
            } catch (e: ClassNotFoundException) {
                try {
                    clazz = ClassLoader
                        .getSystemClassLoader()
                        .loadClass("android.os.SystemProperties")
                } catch (ignored: ClassNotFoundException) {
                }
            }

            clazz?.getMethod("get", String::class.java)
        } catch (e: Exception) {
            null
        }

    fun getSystemProperty(name: String?): String {
        return try {
            val method = getPropertyMethod ?: return ""
            // The method is static, so the receiver is null; the result is trimmed of spaces and
            // control characters.
            method.invoke(null, name)?.toString()?.trim { it <= ' ' } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    val isMiui: Boolean
        get() = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
}
