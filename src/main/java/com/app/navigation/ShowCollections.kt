package com.app.navigation

/** The folders picked in the bookmark folder picker; cleared each time the picker opens. */
object ShowCollections {

    private val items = ArrayList<Any>()

    @JvmStatic
    fun items(): MutableList<Any> = items
}
