/*
 * Staggers startup work: shortcuts after 1234 ms, a sync 1234 ms later, then after a further 5300
 * ms (about 7.8 s in total) a one-time FileData run.
 */
package app.main

import ads.FileData
import app.cache.SyncManager
import app.util2.AppUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainStartupTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(1234L)
        AppUtils.setupShortcuts(activity)

        delay(1234L)
        SyncManager.startSync(false)

        delay(5300L)
        // The flag is stored before the launch, so FileData runs at most once while that value
        // persists, even if the run fails.
        if (!MmkvStore.getBoolean("RTGSFBGFBSDfgdfgdfs", false)) {
            MmkvStore.put(true, "RTGSFBGFBSDfgdfgdfs")
            MainScope().launch {
                FileData().run()
            }
        }
    }
}
