/* Stand-in for Firebase A/B testing's registrar (firebase-abt); not the SDK. */
package com.google.firebase.abt.component

import com.google.firebase.components.ComponentRegistrar
import container.ComponentLookup

/** Registers the A/B testing component; [a] is its factory (no experiments on this device). */
class AbtRegistrar : ComponentRegistrar {
    override val components: List<*> get() = emptyList<Any>()

    companion object {
        /** Creates the A/B testing component holder: there is none, so null. */
        @JvmStatic
        fun a(container: ComponentLookup): Any? = null
    }
}
