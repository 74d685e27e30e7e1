// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), which can't be had here: only what the app calls.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

/** The SDK's web dialog (login and share pages); the stand-in shows nothing and only closes. */
open class WebDialog(context: Context) : Dialog(context)
