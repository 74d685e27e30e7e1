package app.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView

/**
 * The frame a native ad is shown in: it holds the inflated ad layout and points at the views of
 * that layout which the ad fills (title, description, icon, call-to-action, media, ad flag). A
 * view the layout lacks stays null.
 */
class NativeAdLayout(context: Context) : FrameLayout(context) {
    @JvmField var titleView: View? = null
    @JvmField var descView: View? = null
    @JvmField var adIconView: AdIconView? = null
    @JvmField var callToActionView: View? = null
    @JvmField var mediaView: MediaView? = null
    @JvmField var adFlagView: View? = null
}
