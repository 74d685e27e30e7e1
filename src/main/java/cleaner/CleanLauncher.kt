package cleaner

import androidx.appcompat.app.AppCompatActivity
import flow.EndFlowSource
import h7.NavigationHelper

/** Starts the junk-cleaner flow; [EndFlowSource] names the entry, which the flow's end screen reads. */
object CleanLauncher {

    @JvmStatic
    fun launch(activity: AppCompatActivity, source: EndFlowSource) {
        NavigationHelper.openGarbage(activity, source)
    }
}
