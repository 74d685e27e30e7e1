// Stand-in for an obfuscated SDK value type (decompiled library internals whose library can't be
// had here): only what the app passes on.
package Q2

/** One value that a [j] listener is told of. */
open class c_2
