package com.bumptech.glide

import app.ads.AdHelper
import app.ads.LoadedAdRegistry

/**
 * Not Glide: the mediation's MBridge provider lookup, under the name the MBridge adapters call
 * (com.bumptech.glide.d_2.a()).
 */
object d_2 {
    @JvmStatic
    fun a(): LoadedAdRegistry? = AdHelper.getProvider(14) as? LoadedAdRegistry
}
