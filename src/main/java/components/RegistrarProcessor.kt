package components

import com.google.firebase.components.ComponentRegistrar

/** Turns a registrar into the list of components it declares (the hook may filter or wrap them). */
fun interface RegistrarProcessor {
    fun process(registrar: ComponentRegistrar): List<*>
}
