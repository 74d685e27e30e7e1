package com.bumptech.glide

import app.ads.AdHelper
import app.ads.LoadedAdRegistry

/**
 * Not Glide: an app holder under an obfuscated name. [a] is the mediation's MBridge provider
 * lookup (the MBridge adapters call it); [b] is the one app dialog shown right now (a clipboard
 * prompt or the mine dialog), so a new one can first close it; [c] binds query arguments to a program, [i] is the application context.
 */
object d_2 {
    @JvmStatic
    var b: androidx.fragment.app.DialogFragment? = null

    @JvmStatic
    fun a(): LoadedAdRegistry? = AdHelper.getProvider(14) as? LoadedAdRegistry

    /** The application context. */
    @JvmStatic
    fun i(): android.content.Context = core.AppContext.context()

    /** Binds [args] to [program] by position (from 1) and type, as SimpleSQLiteQuery does. */
    @JvmStatic
    fun c(program: androidx.sqlite.db.SupportSQLiteProgram, args: Array<Any?>?) {
        if (args == null) return
        for ((n, arg) in args.withIndex()) {
            val index = n + 1
            when (arg) {
                null -> program.bindNull(index)
                is ByteArray -> program.bindBlob(index, arg)
                is Float -> program.bindDouble(index, arg.toDouble())
                is Double -> program.bindDouble(index, arg)
                is Long -> program.bindLong(index, arg)
                is Int -> program.bindLong(index, arg.toLong())
                is Short -> program.bindLong(index, arg.toLong())
                is Byte -> program.bindLong(index, arg.toLong())
                is String -> program.bindString(index, arg)
                is Boolean -> program.bindLong(index, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index")
            }
        }
    }
}
