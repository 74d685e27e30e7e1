package core

import android.app.Application
import android.content.Context

/** The application's context in the app's locale (see [AppContext.context]). */
fun Application.context(): Context = AppContext.context()
