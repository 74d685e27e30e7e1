package app.clean

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.NewsArticle
import com.airbnb.lottie.LottieAnimationView
import com.web.devbroodyy.max.browser.databinding.LayoutDplkDownloadBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkGarbageBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkNewsBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkTaskBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkWeatherBinding

/*
 * The deeplink dialog's cards under the names DeeplinkDialog reads them by (the layout ids of the
 * original), mapped onto the views of the bindings.
 */

/** The storage card (tapping it takes the offer). */
val LayoutDplkGarbageBinding.clDplkGarbage: ConstraintLayout get() = cardLayout

/** The news card and its pieces: the corner action icon, the cover and its small badge. */
val LayoutDplkNewsBinding.clDplkNews: ConstraintLayout get() = contentLayout
val LayoutDplkNewsBinding.ivType: ImageView get() = actionIcon
val LayoutDplkNewsBinding.ivPic: ImageView get() = coverImage
val LayoutDplkNewsBinding.ivImageWh: ImageView get() = badgeIcon

/** The download card: its body takes the offer, its footer closes the dialog. */
val LayoutDplkDownloadBinding.clDplkDownload: ConstraintLayout get() = bodyLayout
val LayoutDplkDownloadBinding.clContent: ConstraintLayout get() = footerLayout

/** The process card: the app animation, the tap area over it, and the card. */
val LayoutDplkTaskBinding.lottieApp: LottieAnimationView get() = animationView1
val LayoutDplkTaskBinding.lottieLoading: LottieAnimationView get() = animationView2
val LayoutDplkTaskBinding.vClick: View get() = dividerView
val LayoutDplkTaskBinding.clDplkTask: ConstraintLayout get() = contentLayout

/** The weather card. */
val LayoutDplkWeatherBinding.clDplkWeather: ConstraintLayout get() = contentLayout

/** The article's source (publisher) name. */
val NewsArticle.sourceName: String? get() = source
