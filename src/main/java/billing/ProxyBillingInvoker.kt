package billing

import java.lang.reflect.Method

/** Calls a billing-library method found by reflection. */
object ProxyBillingInvoker {
    /** Invokes [method] of [target] (a [type] instance) with [args]; null when there is no target or method. */
    @JvmStatic
    fun invokeMethod(type: Class<*>?, target: Any?, method: Method?, vararg args: Any?): Any? {
        if (target == null || method == null) return null
        if (type != null && !type.isInstance(target)) return null
        return method.invoke(target, *args)
    }
}
