package j8

import com.anythink.core.api.ATAdInfo

/** The TopOn revenue-price helper under the name the load steps call (j8.d_2.a); see app.util.revenuePrice. */
object d_2 {
    @JvmStatic
    fun a(ad: Any?, info: ATAdInfo?, key: String): Double = app.util.revenuePrice(ad, info, key)
}
