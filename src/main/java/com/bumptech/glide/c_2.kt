package com.bumptech.glide

/** The name under which callers reach [DeviceStats]. */
typealias c_2 = DeviceStats
