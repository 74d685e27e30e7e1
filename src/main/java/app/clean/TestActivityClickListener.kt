/*
 * Drives the test screen, with one listener per button, each built with a fixed index that picks
 * its action. Most branches either flip a boolean flag in MmkvStore and print the new value on the
 * matching button, or launch FocusResultActivity with a mode value and extras for that mode.
 * Several branches write an integer under one shared key before opening the same AdHelper dialog,
 * and branch 7 also seeds a news record first. Branch 18 passes a new listener with index 28 as a
 * dialog callback, so the result comes back into this class.
 */
package app.clean

import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.data.NewsArticle
import app.permission.PermissionRequester
import app.repository.HistoryRepository
import app.util2.AdConfigManager
import app.util2.AdHelper
import app.util2.AdPolicy
import app.util2.DialogLauncher
import app.util2.MmkvStore
import com.google.android.ump.ConsentInformation
import com.web.devbroodyy.max.browser.databinding.ActivityTestBinding
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import com.web.devbroodyy.max.browser.ui.mine.TestActivity
import com.web.devbroodyy.max.browser.ui.mine.TestLottieActivity
import kotlinx.coroutines.launch
import com.web.devbroodyy.max.browser.ui.mine.justNativeButton

/**
 * index is fixed per instance, and values outside the listed cases, negatives included, fall into
 * the final else toggle.
 */
class TestActivityClickListener(
    private val activity: TestActivity,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (index) {
            0 -> {
                val intent = Intent(activity, FocusResultActivity::class.java).apply {
                    // Each FocusResultActivity launch sets this mode extra (0, 2, 4 and 1 in
                    // branches 0, 1, 3 and 4) plus extras particular to that mode.
                    putExtra("nPvwdfohDb", 0)
                    putExtra("wgrmYlpban", "11111111111")
                }
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, FocusResultActivity::class.java).apply {
                    putExtra("nPvwdfohDb", 2)
                    putExtra(
                        "ljchsuQIpb",
                        "ssssss"
                    )
                    putExtra(
                        "LOycZzMwtK",
                        "14452422"
                    )
                    putExtra(
                        "LiMagVwLAh",
                        3
                    )
                }
                activity.startActivity(intent)
            }

            2 -> {
                // Flag toggle: a missing key reads false, so the first click stores true and
                // labels button22 with it, and the next click stores false.
                val result = !MmkvStore.getBoolean("FNqlQigraV", false)
                MmkvStore.put(result, "FNqlQigraV")
                (activity.binding as ActivityTestBinding).button22.text =
                    "not show front:${result}"
            }

            3 -> {
                val intent = Intent(activity, FocusResultActivity::class.java).apply {
                    putExtra("nPvwdfohDb", 4)
                    putExtra(
                        "sGLXIszjPH",
                        "https://www.yahoo.com"
                    )
                }
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, FocusResultActivity::class.java).apply {
                    putExtra("nPvwdfohDb", 1)
                    putExtra(
                        "MOrQVOtOse",
                        "kdjsfhvjkdfhvlkdefhvkdfbkvdfhbvkdfbkvhbdflkuvkjvhdfkuvnefdkunvkudfnvkudfnkuvndkufnvdf"
                    )
                }
                activity.startActivity(intent)
            }

            5 -> {
                AdPolicy.show(
                    activity.supportFragmentManager,
                )
            }

            6 -> {
                DialogLauncher.show(activity.supportFragmentManager)
            }

            7 -> {
                // Branches 7, 8, 10, 11, 12 and 14 store 1, 3, 4, 5, 6 and 7 under this same key,
                // then open the same AdHelper dialog.
                MmkvStore.put(1, "lkisdi1liljdfgssdf")
                // Only branch 7 also stores this id, plus a serialized article under a key that
                // ends with the same id.
                MmkvStore.put(
                    1010067593942626304L,
                    "lkisdfsd1ililjdfgssdf",
                )
                val article =
                    NewsArticle()
                        .apply {
                            newsCaption = "Sheriff Country Trailer Reveals Morena Baccarin Leading The First Fire Country Spinoff"
                            mediaName = "Screen Rant"
                            read = false
                            newsCover = "https://static1.srcdn.com/wordpress/wp-content/uploads/2025/08/morena-baccarin-as-mickey-fox-in-sheriff-country-s-trailer.jpg"
                            srcImageWh = "2000*1000"
                            publishTime = 1754301412000L
                        }

                // The key suffix repeats the id stored just above, and the article is stored in
                // HistoryRepository's serialized form.
                MmkvStore.put(
                    HistoryRepository.getInstance().serialize(article),
                    "news_1010067593942626304",
                )

                // The dialog opens only after all three writes, so those values are already stored
                // when it is shown.
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            8 -> {
                MmkvStore.put(3, "lkisdi1liljdfgssdf")
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            9 -> {
                // 返回
                activity.onBackPressed()
            }

            10 -> {
                MmkvStore.put(4, "lkisdi1liljdfgssdf")
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            11 -> {
                MmkvStore.put(5, "lkisdi1liljdfgssdf")
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            12 -> {
                MmkvStore.put(6, "lkisdi1liljdfgssdf")
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            13 -> {
                // Same toggle pattern as branch 2, on a separate key and on button1.
                val result = !MmkvStore.getBoolean("DRAMA_SWITCH", false)
                MmkvStore.put(result, "DRAMA_SWITCH")
                (activity.binding as ActivityTestBinding).button1.text =
                    "API drama switch:${result}"
            }

            14 -> {
                MmkvStore.put(7, "lkisdi1liljdfgssdf")
                AdHelper.showDialog(
                    activity.supportFragmentManager,
                    null,
                )
            }

            15 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        TestLottieActivity::class.java,
                    ),
                )
            }

            16 -> {
                val url =
                    "https://p1-yx.adkwai.com/udata/pkg/DSP-EFFECT/apk/c5455b6d-645d-437d-a8b4-7845f4cfc3b7.apk"
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                        // NEW_TASK with CLEAR_TASK clears the task the handling activity starts
                        // in, and NO_HISTORY keeps it off the back stack once the user leaves it.
                        // If no app handles the URL, startActivity throws
                        // ActivityNotFoundException.
                        flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                activity.startActivity(intent)
            }

            // Writes the flipped value, then reads the key again for the label, so the text shows
            // what was actually stored.
            17 -> {
                // 星级开关
                MmkvStore.put(
                    !MmkvStore.getBoolean("CfclmcmDQU", false),
                    "CfclmcmDQU",
                )
                (activity.binding as ActivityTestBinding).button7.text =
                    "Show score every time:${MmkvStore.getBoolean("CfclmcmDQU", false)}"
            }

            18 -> {
                // Passes a new listener with index 28, so the dialog's callback is handled by
                // branch 28 of this class on the same activity.
                DialogLauncher.showWithCallback(
                    true,
                    activity.supportFragmentManager,
                    TestActivityClickListener(activity, 28),
                )
            }

            19 -> {
                // Asks for the notification runtime permission, passing 1525 on as the request
                // code.
                PermissionRequester.request(
                    activity,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    1525,
                )
            }

            // Both indices toggle the same flag and label button19 with the new value.
            20, 27 -> {
                // gdpr开关
                val result = !MmkvStore.getBoolean("zbVbeChjRO", false)
                MmkvStore.put(result, "zbVbeChjRO")
                (activity.binding as ActivityTestBinding).button19.text =
                    "The GDPR box is displayed each time:${result}"
            }

            21 -> {
                // Stores the inverse of the current setting: a disabled shorts ad stores 1, and an
                // enabled one stores 0.
                val result = if (!AdConfigManager.isShortsAdEnabled) 1 else 0
                MmkvStore.put(result, "ZB_Shorts_ad_On")
                (activity.binding as ActivityTestBinding).button33.text = "shorts ad on Test：${result}"
            }

            22 -> {
                // Same write-then-reread pattern as branch 17, on its own key and button34.
                MmkvStore.put(
                    !MmkvStore.getBoolean("PnSxHmZdHb", false),
                    "PnSxHmZdHb",
                )
                (activity.binding as ActivityTestBinding).button34.text =
                    "XMLHttpRequest: ${MmkvStore.getBoolean("PnSxHmZdHb", false)}"
            }

            23 -> {
                MmkvStore.put(
                    !MmkvStore.getBoolean("MvAetjZJCl", false),
                    "MvAetjZJCl",
                )
                (activity.binding as ActivityTestBinding).button23.text =
                    "vConsole: ${MmkvStore.getBoolean("MvAetjZJCl", false)}"
            }

            24 -> {
                // reset user consent
                (activity.deferredHelper.value as ConsentInformation).reset()
            }

            25 -> {
                AdManager.showOpenAd(activity, "ADS_open", null)
            }

            26 -> {
                // Unlike branch 21, this stores 1 when the drama flag is on and 0 when it is off.
                val result = if (AdConfigManager.isDramaEnabled) 1 else 0
                MmkvStore.put(result, "ZB_Drama_On")
                (activity.binding as ActivityTestBinding).button10.text = "firebase Drama on Test：${result}"
            }

            28 -> {
                // callback of the dialog opened in branch 18, receives the dialog content
                activity.lifecycleScope.launch(Dispatchers.IO) {
                }
            }

            else -> {
                // Any index above 28 or below 0 lands here and toggles the just-native flag shown
                // on justNativeButton.
                val result = !MmkvStore.getBoolean("LkNEcXEPYN", false)
                MmkvStore.put(result, "LkNEcXEPYN")
                (activity.binding as ActivityTestBinding).justNativeButton.text =
                    "just native:${result}"
            }
        }
    }
}
