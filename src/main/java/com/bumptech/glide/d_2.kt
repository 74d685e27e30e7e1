package com.bumptech.glide

import app.ads.AdHelper
import app.ads.LoadedAdRegistry

/**
 * Not Glide: an app holder under an obfuscated name. [a] is the mediation's MBridge provider
 * lookup (the MBridge adapters call it); [b] is the one app dialog shown right now (a clipboard
 * prompt or the mine dialog), so a new one can first close it.
 */
object d_2 {
    @JvmStatic
    var b: androidx.fragment.app.DialogFragment? = null

    @JvmStatic
    fun a(): LoadedAdRegistry? = AdHelper.getProvider(14) as? LoadedAdRegistry

    /** Binds [args] to [program] in order (null, blob, numbers and text by their type). */
    @JvmStatic
    fun c(program: androidx.sqlite.db.SupportSQLiteProgram, args: Array<Any?>?) =
        androidx.sqlite.db.SimpleSQLiteQuery.bind(program, args)

    /** The index of the result column [name] of [statement]; throws when there is none. */
    @JvmStatic
    fun j(statement: androidx.sqlite.SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** The application context (list rows read the screen size and colours through it). */
    @JvmStatic
    fun i(): android.content.Context = com.web.devbroodyy.max.browser.BaseApplication.instance
}
