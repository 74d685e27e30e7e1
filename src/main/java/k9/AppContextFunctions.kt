package k9

import android.content.Context

/** The application context (the app-context holder's), as FeedbackVM reads it. */
fun appContext(): Context = core.AppContext.getContext()
