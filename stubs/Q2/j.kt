// Stand-in for an obfuscated SDK listener interface (decompiled library internals whose library
// can't be had here): only what the app calls.
package Q2

/** Told of each value ([c_2]) that a source ([U2.r_2]) emits. */
fun interface j {
    fun a(source: U2.r_2, value: c_2)
}
