// Stand-in for an obfuscated SDK source type (decompiled library internals whose library can't
// be had here): only what the app passes on.
package U2

/** The source a Q2.j listener hears values from. */
open class r_2
