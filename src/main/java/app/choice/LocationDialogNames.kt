package app.choice

import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.DialogLocationPermissionBinding

/** The location dialog's "open" text button, under the name the dialog reads it by. */
val DialogLocationPermissionBinding.tvOpen: TextView get() = messageText
