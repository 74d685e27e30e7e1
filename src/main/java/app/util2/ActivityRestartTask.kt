/*
 * Polls for all-files storage access and, once it appears, brings the given activity back to the
 * front. The loop shares its stop flag with whoever holds isTaskStopped. It relaunches only while
 * AppUtils.storageCallbackCount is still zero.
 */
package app.util2

import kotlin.jvm.internal.Ref.BooleanRef
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class ActivityRestartTask(
    private val isTaskStopped: BooleanRef,
    private val activity: FragmentActivity,
    private val isResumed: BooleanRef
) {
    // هر دو ثانیه دسترسی به فایل‌ها بررسی می‌شود تا در صورت اعطا، اکتیویتی دوباره باز شود
    suspend fun restart () {
        // Nothing to wait for if the task was already stopped or access is already granted.
        if (
            isTaskStopped.element ||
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

                        isResumed.element = true
                    }
                } catch (e: Exception) {
                    Result.failure<Unit>(e)
                }
            }

            // Once access is granted the loop ends here, right after the relaunch attempt above.
            if (isTaskStopped.element || AppUtils.hasAllFilesAccess())
                break

            delay(2_000)
        }
    }
}
