package adevents

import app.ads.AdSession2
import app.ads.SessionCallback

/** The session callback under the name BannerAd builds it with. */
class AdCallback(session: AdSession2?) : SessionCallback(session)
