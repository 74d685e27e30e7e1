// Stand-in for an obfuscated provider class of the Facebook SDK (com.facebook.applinks): it hands
// out one value per get(), here the value it was made with.
package com.facebook.applinks

class b_2(private val value: Any?) {
    fun get(): Any? = value
}
