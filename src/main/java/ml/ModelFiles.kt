package ml

import com.web.devbroodyy.max.browser.BaseApplication
import java.io.File

/** Where the on-device model files live (under the app's files directory). */
object ModelFiles {
    @JvmStatic
    fun getRulesDirectory(): File =
        File(BaseApplication.getAppContext().filesDir, "model_rules").apply { mkdirs() }
}
