package core

import android.app.Application

/** Base of the app's Application class; it adds nothing of its own. */
open class CoreApplication : Application()
