package com.bumptech.glide

import app.ads.AdHelper
import app.ads.LoadedAdRegistry

/**
 * Not Glide: an app holder under an obfuscated name. [a] is the mediation's MBridge provider
 * lookup (the MBridge adapters call it); [b] is the one app dialog shown right now (a clipboard
 * prompt or the mine dialog), so a new one can first close it; [j] is Room's column lookup on a
 * prepared statement.
 */
object d_2 {
    @JvmStatic
    var b: androidx.fragment.app.DialogFragment? = null

    @JvmStatic
    fun a(): LoadedAdRegistry? = AdHelper.getProvider(14) as? LoadedAdRegistry

    /** The index of column [name] in the result of [statement]; IllegalArgumentException when absent. */
    @JvmStatic
    fun j(statement: androidx.sqlite.SQLiteStatement, name: String): Int {
        val count = statement.getColumnCount()
        for (i in 0 until count) {
            if (statement.getColumnName(i) == name) return i
        }
        val quoted = "`$name`"
        for (i in 0 until count) {
            if (statement.getColumnName(i) == quoted) return i
        }
        throw IllegalArgumentException("Column '$name' does not exist")
    }
}
