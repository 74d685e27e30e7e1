/*
 * Handles clicks on the location request dialog. Type 0 asks for fine and coarse location through
 * XXPermissions and passes the WebView geolocation callback and origin to GeoPermissionCallback
 * before dismissing. Any other type only dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.webkit.GeolocationPermissions
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

class GeoPermissionClickListener(
    private val dialog: LocationReqDialog,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                // Without appLinkData nothing is requested, but the dialog still closes.
                dialog.appLinkData?.let { data ->
                    val ctx = (data.u as Ref.ObjectRef<*>).element as Context?
                    val callback = data.v as GeolocationPermissions.Callback?
                    val origin = data.w as String?

                    XXPermissions.with(ctx)
                        .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .request(GeoPermissionCallback(callback, origin))
                }
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
