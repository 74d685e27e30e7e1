package animation

import android.view.View
import android.view.ViewGroup

/** Tells how far a view is moved inside its container (the translation an animation reads). */
interface TranslationProvider {
    fun getTranslation(v: View, recyclerView: ViewGroup): Float
}
