package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the billing library's listener calls made through a proxy: whatever the call, the
 * [onResult] runnable (or the first runnable of an array) runs once the answer arrives.
 */
class BillingInvocationHandler(@JvmField val owner: Any?, @JvmField val onResult: Any?) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.getOrNull(0)
                else -> "BillingInvocationHandler"
            }
        }
        val runnable = when (val r = onResult) {
            is Runnable -> r
            is Array<*> -> r.firstOrNull() as? Runnable
            else -> null
        }
        runnable?.run()
        return null
    }
}
