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
}
