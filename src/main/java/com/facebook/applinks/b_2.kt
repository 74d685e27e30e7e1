package com.facebook.applinks

/** Not Facebook: the frequency-capped load listener (app.ads.CapLoadListener), imported under this name. */
typealias b_2 = app.ads.CapLoadListener
