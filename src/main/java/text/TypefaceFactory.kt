package text

import android.graphics.Typeface

/** The typeface of the weather screen's condition line (the system's light sans serif). */
object TypefaceFactory {
    @JvmStatic
    fun create(): Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
}
