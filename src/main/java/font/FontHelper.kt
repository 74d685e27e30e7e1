package font

import android.graphics.Typeface

/** The typeface of the weather screen's big temperatures (the system's thin sans serif). */
object FontHelper {
    @JvmStatic
    fun create(): Typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
}
