/*
 * Works as a click handler for the notification test screen, mapping a numeric action id to one
 * test operation. Id 0 toggles the activity's delayShow flag and writes it to a label. Id 4 shows
 * a drama push, waiting 3 seconds first when that flag is set. Id 6 opens a download link in a new
 * task. Every other id launches one of the notiTestTask functions on DisplayUtils.appScope.
 */
package app.notification

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util2.DisplayUtils
import com.web.devbroodyy.max.browser.databinding.ActivityPushTestBinding
import com.web.devbroodyy.max.browser.notify.NotiTestActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the function type (View) -> Unit, so an instance can be passed wherever such a click
 * callback is expected; actionId is fixed per instance.
 */
class NotiTestClickListener(
    private val activity:NotiTestActivity,
    private val actionId:Int
) :(View)->Unit {
    override fun invoke(it: View) {
        when(actionId){
            0->{
                // The id 4 branch reads this flag when its coroutine runs, so toggling it affects
                // later pushes only.
                activity.delayShow =!activity.delayShow
                val binding: ActivityPushTestBinding = activity.requireBinding()
                binding.textView3.text = "Whether to delay the bomb for 3 seconds: ${activity.delayShow}"
            }
            1->{
                DisplayUtils.appScope.launch { notiTestTaskS(activity) }
            }
            2->{
                DisplayUtils.appScope.launch { notiTestTaskT(activity) }
            }
            3->{
                DisplayUtils.appScope.launch { notiTestTaskU(activity) }
            }
            4->{
                DisplayUtils.appScope.launch {
                    if (activity.delayShow) {
                        // The wait happens inside the coroutine, so the click itself returns at
                        // once.
                        delay(3000)
                    }
                    DramaPlaying.pusher.showPush(NotificationHelper.DRAMA_PUSH_TYPE, null, true)
                }
            }
            5->{
                DisplayUtils.appScope.launch { notiTestTaskK(activity) }
            }
            6->{
                // NEW_TASK together with CLEAR_TASK starts the handling activity in a task whose
                // existing activities are cleared first.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://host.example/download/basic/cur/YOUR_DOWNLOAD_ID")
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activity.startActivity(intent)
            }
            7->{
                DisplayUtils.appScope.launch { notiTestTaskL(activity) }
            }
            8->{
                DisplayUtils.appScope.launch { notiTestTaskN(activity) }
            }
            9->{
                DisplayUtils.appScope.launch { notiTestTaskO(activity) }
            }
            10->{
                DisplayUtils.appScope.launch { notiTestTaskP(activity) }
            }
            11->{
                DisplayUtils.appScope.launch { notiTestTaskQ(activity) }
            }
            else->{
                // Any id outside 0..11, negatives included, runs this task.
                DisplayUtils.appScope.launch { notiTestTaskR(activity) }
            }
        }
    }

}
