/*
 * Performs one of several small actions on `target`, picked by `kind`, and returns whatever that
 * action yields. Each branch casts `target` to the type it needs, so `target` must match `kind` or
 * the cast throws ClassCastException. Kinds 0 to 10 each have their own branch, and any other
 * value builds a database open helper. Results differ by branch: a Boolean, an adapter, a consent
 * object, an opened connection, a helper, or Unit for branches that only have side effects. No
 * state is kept between calls.
 */
package app.clean

import app.analytics3.EventReporter
import android.content.Intent
import android.view.View
import androidx.sqlite.SQLiteDriver
import app.ui.base.BaseActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.ump.UserMessagingPlatform
import com.web.devbroodyy.max.browser.databinding.ActivitySearchBinding
import com.web.devbroodyy.max.browser.ui.mine.FeedbackActivity
import com.web.devbroodyy.max.browser.ui.mine.TestActivity
import com.web.devbroodyy.max.browser.ui.mine.login.LoginActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncActivity
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import dbref.DatabaseReference
import java.io.File
import kotlinx.coroutines.launch
import search.SearchHistoryTask
import sqlitehelper.FrameworkOpenHelper
import sqlitehelper.OpenHelper
import app.lifecycle.observers.LifecycleBinder
import androidx.savedstate.SavedStateRegistryOwner
import app.util2.AdLoader

class DeeplinkCallback(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Whether Google Play services are available
                val activity = target as FeedbackActivity
                // This is true only when the result code equals SUCCESS; any other code, such as
                // services missing or needing an update, gives false.
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
            }
            1 -> {
                val adapter = LanguageAdapter()
                // The new adapter starts with the picker's current selection, so the list opens on
                // that choice.
                adapter.preSelectedType = (target as PickerState).selectedType
                adapter
            }
            2 -> {
                (target as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
            }
            3 -> {
                UserMessagingPlatform.getConsentInformation(target as TestActivity)
            }
            4 -> {
                (target as SQLiteDriver).open(":memory:")
            }
            5 -> {
                val loginActivity = target as LoginActivity
                EventReporter.logEvent2("ZB_Login_success", null)
                // SyncActivity is started before `finish()`, so the login screen leaves the back
                // stack and Back does not return to it.
                loginActivity.startActivity(
                    Intent(loginActivity, SyncActivity::class.java)
                )
                loginActivity.finish()
            }
            6 -> {
                val na = target as NewsDetailActivity
                // If the extra is absent, this yields false.
                na.intent.getBooleanExtra("kxtpXatFAX", false)
            }
            7 -> {
                NewsListActivity.createAdapter(target as NewsListActivity)
            }
            8 -> {
                val owner = target as SavedStateRegistryOwner
                androidx.savedstate.SavedStateRegistryController.create(owner).performAttach()
            }
            9 -> {
                RecommendWebsitesActivity.createAdapter(target as RecommendWebsitesActivity)
            }
            10 -> {
                // The history task runs in the app-wide scope, so it keeps going after the
                // activity closes. The views below are cleared at once, without waiting for it.
                AdLoader.appScope.launch {
                    SearchHistoryTask(2).run(this)
                }
                val viewBinding = (target as BaseActivity<*, *>).binding as ActivitySearchBinding
                viewBinding.tagFlowLayout.removeAllViews()
                viewBinding.endFrame.setVisibility(View.GONE)
            }
            else -> {
                val callbackRef = target as FrameworkOpenHelper
                // The no-backup directory is used only when a name is set and the flag is on. A
                // null name leaves `sqlitePath` null.
                val useNoBackupDir = callbackRef.name != null && callbackRef.useNoBackupDirectory
                val sqlitePath = if (useNoBackupDir) {
                    // For example, name "app.db" becomes the absolute path of "app.db" inside the
                    // context's no-backup files directory.
                    File(callbackRef.context.noBackupFilesDir, callbackRef.name).absolutePath
                } else callbackRef.name

                val houseKeeper = DatabaseReference()
                val databaseOpenedCallback = callbackRef.callback
                val minMmap = callbackRef.allowDataLoss
                val context = callbackRef.context
                val wal = OpenHelper(context, sqlitePath, houseKeeper, databaseOpenedCallback, minMmap)
                // The write-ahead logging flag is applied after construction, copying the setting
                // held by `callbackRef`.
                wal.setWriteAheadLoggingEnabled(callbackRef.writeAheadLoggingEnabled)
                wal
            }
        }
    }
}
