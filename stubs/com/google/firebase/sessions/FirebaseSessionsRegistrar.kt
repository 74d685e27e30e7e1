/* Stand-in for Firebase Sessions' registrar (firebase-sessions); not the SDK. */
package com.google.firebase.sessions

import com.google.firebase.components.ComponentRegistrar
import container.ComponentLookup

/** Registers the sessions components; without Firebase there are none to create. */
class FirebaseSessionsRegistrar : ComponentRegistrar {
    override val components: List<*> get() = emptyList<Any>()

    companion object {
        @JvmStatic
        fun a(container: ComponentLookup): Any? = null

        @JvmStatic
        fun b(container: ComponentLookup): Any? = null
    }
}
