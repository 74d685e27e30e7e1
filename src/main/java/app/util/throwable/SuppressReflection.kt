/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection when the object is first
 * used. It stores the method in addSuppressedMethod, or null when no such method exists.
 */
package app.util.throwable

import java.lang.reflect.Method

object SuppressReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        var addSuppressed: Method? = null
        val throwableMethods = Throwable::class.java.methods
        var i = 0
        while (i < throwableMethods.size) {
            val t = throwableMethods[i]
            if (t.name == "addSuppressed") {
                val paramTypes = t.parameterTypes
                // The parameter check keeps only the overload taking one Throwable, and the first
                // match ends the search.
                if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                    addSuppressed = t
                    break
                }
            }
            i += 1
        }
        addSuppressedMethod = addSuppressed

        // getSuppressed is looked up as well, but the result is not kept
        i = 0
        while (i < throwableMethods.size) {
            val t = throwableMethods[i]
            if (t.name == "getSuppressed") {
                break
            }
            i += 1
        }
    }
}
