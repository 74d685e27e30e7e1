package ads

import admodel.AdInfo
import android.os.Bundle
import app.analytics3.EventReporter

/** Reports each ad impression to analytics ("ad_impression", with the unit, placement, format and scene). */
object AdReporter {
    @JvmStatic
    fun report(adInfo: AdInfo) {
        val params = Bundle()
        params.putString("ad_unit_id", adInfo.id)
        params.putString("placement_id", adInfo.placementId)
        params.putInt("ad_format", adInfo.adFormat)
        params.putString("scene", adInfo.scene)
        EventReporter.logEvent2("ad_impression", params)
    }
}
