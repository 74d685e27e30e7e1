package com.google.firebase.messaging

/** Not Firebase: the mediation's ad cache (app.ads.AdCacheStore), imported under this name. */
typealias o_2 = app.ads.AdCacheStore
