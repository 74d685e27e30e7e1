package app.util2

import Bb.u_2
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class ActivityRestartTask(
    private val isTaskStopped: u_2,
    private val activity: FragmentActivity,
    private val isResumed: u_2
) {
    // هر دو ثانیه دسترسی به فایل‌ها بررسی می‌شود تا در صورت اعطا، اکتیویتی دوباره باز شود
    suspend fun restart () {
        if (
            isTaskStopped.n ||
            AppUtils.hasAllFilesAccess()
        )
            return

        delay(2_000)

        while (true) {
            if (AppUtils.hasAllFilesAccess()) {
                try {
                    if (AppUtils.storageCallbackCount == 0) {
                        val intent = Intent(activity, activity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)

                        isResumed.n = true
                    }
                } catch (e: Exception) {
                    mb.b_2.b(e)
                }
            }

            if (isTaskStopped.n || AppUtils.hasAllFilesAccess())
                break

            delay(2_000)
        }
    }
}
