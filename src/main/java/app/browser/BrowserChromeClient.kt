/*
 * Connects WebView page events to the hosting web fragment and to local history and icon storage.
 * Progress, titles, fullscreen video, file picking and in-page event alerts update the fragment
 * reached through fragmentHolder, while location prompts pass a manifest and runtime permission
 * check before falling back to a per-origin dialog. Title and icon callbacks build values, wrap
 * them in Ref holders and launch job classes on AdLoader.scope; those jobs read and change
 * lastPage and call back into recordVisit. When privateMode is set, no history or icon database
 * job is started from here, though icon image files are still written.
 */
package app.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.room.util.performBlocking
import app.browser.actions.delayedForwardStateUpdate
import app.browser.actions.FragmentAdHandler
import app.browser.actions.WebFragment
import app.data.Bookmark
import app.data.RoomQueryBlock
import app.data.RoomWriteBlock
import app.data.WebHistoryDaoImpl
import app.settings.TabManager
import app.storage.StoragePaths
import app.util2.AdLoader
import app.dialog.LocationReqDialog
import app.util2.MmkvStore
import app.util2.PermissionGroups
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BrowserChromeClient : WebChromeClient() {
    /**
     * Gives access to the hosting WebFragment; when it is null, every fragment-side update in this
     * class is skipped while the other steps of each callback still run.
     */
    var fragmentHolder: FragmentAdHandler? = null
    /**
     * onShowCustomView and onHideCustomView always give this the opposite visibility of
     * customViewContainer.
     */
    var videoPlaceholder: ViewGroup? = null
    var customViewContainer: FrameLayout? = null
    /**
     * When true, the title and icon callbacks stop before launching any job that writes history or
     * icon records.
     */
    var privateMode = false
    /**
     * Most recent page entry built by onReceivedTitle; used here to drop repeated titles, and read
     * and changed later by IconLoadJob and IconSaveJob, so its fields can change after it is set.
     */
    var lastPage: Bookmark? = null

    /**
     * Stamps the page with the current time and user id, then writes it unless the lookup for its
     * URL returns a time less than two seconds before now; a null lookup always leads to a write.
     * For example, a lookup of 10000 with now at 11500 gives 1500 and nothing is written, while
     * now at 12100 gives 2100 and the page is written. Both database calls block the calling
     * thread.
     */
    fun recordVisit(page: Bookmark) {
        if ("about:blank" == page.url) return
        page.lastVisited = System.currentTimeMillis()
        page.uin = startup.AppInitializer.getUserId()
        val historyDao = BrowserDB.getInstance().historyDao() as WebHistoryDaoImpl
        val database = historyDao.database
        val last = performBlocking(database, true, false, RoomQueryBlock(page.url, 13)) as Long?
        val now = System.currentTimeMillis()
        // Skip saving when the same page was recorded within the last two seconds
        if (last == null || now - last > 2000L) {
            performBlocking(database, false, true, RoomWriteBlock(23, historyDao, page))
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // The only entry is a full permission name, so the group lookup below takes its else
        // branch and checks just that one permission.
        val requestedAny = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
        )
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        val required = requestedAny.asList()
        val packageName = core.AppContext.application().packageName
        val packageManager = core.AppContext.application().packageManager
        val requestedPermissions = try {
            // Reads the permissions declared in this app's manifest; if the package lookup fails
            // the list is empty, so every entry lands in denied and the automatic grant below is
            // skipped.
            packageManager.getPackageInfo(packageName, 4096).requestedPermissions?.asList() ?: emptyList()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            emptyList()
        }

        // granted collects each expanded permission the manifest declares, and denied collects
        // each entry none of whose permissions is declared; runtime grants are not checked in this
        // loop.
        for (permission in required) {
            // Expand a permission group name into the permissions it covers
            val allPerms = when (permission) {
                "LOCATION" -> PermissionGroups.LOCATION
                "SENSORS" -> PermissionGroups.SENSORS
                "STORAGE" -> PermissionGroups.STORAGE
                "SMS" -> PermissionGroups.SMS
                "PHONE" -> PermissionGroups.PHONE
                "ACTIVITY_RECOGNITION" -> PermissionGroups.ACTIVITY_RECOGNITION
                "CONTACTS" -> PermissionGroups.CONTACTS
                "CALENDAR" -> PermissionGroups.CALENDAR
                "MICROPHONE" -> PermissionGroups.MICROPHONE
                "CAMERA" -> PermissionGroups.CAMERA
                else -> arrayOf(permission)
            }
            var requested = false
            for (p in allPerms) {
                if (requestedPermissions.contains(p)) {
                    granted.add(p)
                    requested = true
                }
            }
            if (!requested) {
                denied.add(permission)
            }
        }

        val result = Pair(granted, denied)

        // Runtime grants are checked only when every entry is declared; an undeclared entry, or
        // any declared permission not granted at runtime, falls through to the dialog path.
        if (result.second.isEmpty()) {
            var isAllGranted = true
            for (permission in result.first) {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(core.AppContext.application(), permission) != 0) {
                    isAllGranted = false
                    break
                }
            }
            if (isAllGranted) {
                // allow is true and retain is false, so WebView does not remember the decision for
                // later requests from this origin.
                callback?.invoke(origin, true, false)
                return
            }
        }
        fragmentHolder?.let { holder ->
            val activityRef = Ref.ObjectRef<Activity?>()
            val activity = (holder.fragment as WebFragment).activity
            activityRef.element = activity
            // The dialog path needs a live, not finishing activity and a known origin.
            if (activity != null && !activity.isDestroyed &&
                !(activityRef.element as FragmentActivity).isFinishing && origin != null
            ) {
                // Ask only once per origin
                if (!MmkvStore.getBoolean("iXDQxYbKOd$origin", false)) {
                    val dialog = LocationReqDialog()
                    val action = com.facebook.applinks.b_2(activityRef, callback, origin, 2)
                    dialog.url = origin
                    dialog.action = action
                    dialog.showDialog((activityRef.element as FragmentActivity).supportFragmentManager)
                } else {
                    // Once the stored flag for this origin is set, the request is refused without
                    // the decision being retained.
                    callback?.invoke(origin, false, false)
                }
            }
        }
    }

    override fun onHideCustomView() {
        fragmentHolder?.let {
            it.setFullScreen(false)
        }
        // Reverses onShowCustomView; emptying the container means the next fullscreen view is
        // added to an empty container.
        videoPlaceholder?.visibility = View.VISIBLE
        customViewContainer?.visibility = View.GONE
        customViewContainer?.removeAllViews()
        super.onHideCustomView()
    }

    override fun onJsAlert(view: WebView, url: String, message: String?, result: JsResult?): Boolean {
        // Only alerts from pages whose URL contains the app-assets host are checked for event
        // messages; all other alerts get the default handling.
        if (url.contains("appassets.androidplatform.net", false)) {
            if (message != null && message.startsWith("::js_event:", false)) {
                // For example, "::js_event:guideDownloadTipShow" yields guideDownloadTipShow.
                val eventType = message.substringAfter("::js_event:")
                when (eventType) {
                    "guideDownloadTipShow" -> {}
                    "guideDownloadTipHide" -> {}
                }
                // Confirming and returning true consumes the alert, so no dialog appears and the
                // page script continues.
                result?.confirm()
                return true
            }
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragmentHolder?.let {
            val fragment = it.fragment as WebFragment
            fragment.binding.progressBar.setProgress(newProgress, true)
            // At 100 the bar is left to delayedForwardStateUpdate, launched in a new main-thread
            // scope; any lower value makes the bar visible again.
            if (newProgress == 100) {
                MainScope().launch { delayedForwardStateUpdate(fragment) }
            } else {
                (fragment.viewBinding!! as FragmentWebBinding).progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        if (icon != null) {
            if (view?.url != null) {
                val iconFileName = Ref.ObjectRef<String>()
                // The name comes from the URL's hash code, so a URL hashing to -1234 is stored as
                // -1234.png in StoragePaths.iconDir.
                iconFileName.element = "${view.url?.hashCode() ?: 0}.png"
                val iconFilePath = Ref.ObjectRef<String>()
                iconFilePath.element = StoragePaths.iconDir + File.separator + iconFileName.element
                val iconFile = Ref.ObjectRef<File>()
                val file = File(iconFilePath.element)
                iconFile.element = file
                // An existing file is never overwritten, so the first icon saved under a name
                // stays on disk; the record job below still gets this path either way.
                if (!file.exists()) {
                    AdLoader.scope.launch { IconFileSaveJob(icon, iconFile, iconFileName)() }
                }
                if (!privateMode) {
                    val pageRef = Ref.ObjectRef<String?>()
                    pageRef.element = view.url
                    AdLoader.scope.launch { IconSaveJob(this@BrowserChromeClient, pageRef, icon, iconFilePath)() }
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title != null && !title.startsWith("http://")) {
            if (!title.startsWith("https://")) {
                if (!(title == "blank")) {
                    fragmentHolder?.let {
                        val fragment = it.fragment as WebFragment
                        val titleToSet = when {
                            // An empty or about:blank title falls back to the fragment's
                            // pageTitle, then its pageUrl, then the current tab's URL, then an
                            // empty string.
                            title.isEmpty() || title == "about:blank" -> {
                                when {
                                    (fragment.pageTitle ?: "").length > 0 -> fragment.pageTitle ?: ""
                                    fragment.pageUrl.length > 0 -> fragment.pageUrl
                                    TabManager.currentTab?.webView != null -> TabManager.currentTab?.webView?.url ?: ""
                                    else -> ""
                                }
                            }
                            else -> title
                        }
                        fragment.binding.topNaviBar.setTitle(titleToSet)
                    }
                }
            }
        }
        if (view != null) {
            val url = view.url
            if (url != null && title != null && title.isNotEmpty()) {
                // Non-empty titles are cached by URL even in private mode, since this runs before
                // the private check.
                IconRepository.pageTitles.put(url, title)
            }
        }
        if (privateMode) {
            return
        }
        if (view == null) {
            return
        }
        val url = view.url ?: return
        if (url.startsWith("about:blank", false)) {
            return
        }
        val bookmark = Ref.ObjectRef<Bookmark>()
        val page = Bookmark()
        bookmark.element = page
        val titleToUse = if (title.isNullOrEmpty()) "" else title
        page.title = titleToUse
        page.url = url
        // The icon text is the title's first character, so News gives N and an empty title gives
        // an empty string.
        page.icon = page.title.take(1)
        val previous = lastPage
        // A repeated title for the same page within a second is not saved again
        if (previous != null && previous.title == page.title && previous.url == page.url &&
            page.time - previous.time < 1000L
        ) {
            // lastPage still moves to the new entry, so the next comparison is against the newest
            // page.
            lastPage = page
            return
        }
        lastPage = page
        AdLoader.scope.launch { PageVisitSaveJob(this@BrowserChromeClient, bookmark)() }
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        if (privateMode) {
            return
        }
        if (view == null) {
            return
        }
        if (url == null) {
            return
        }
        val pageRef = Ref.ObjectRef<String?>()
        // The page URL is read now, when the touch icon arrives, and handed to IconLoadJob, which
        // runs later.
        pageRef.element = view.url
        AdLoader.scope.launch { IconLoadJob(this@BrowserChromeClient, url, pageRef)() }
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        fragmentHolder?.let {
            it.setFullScreen(true)
        }
        videoPlaceholder?.visibility = View.GONE
        customViewContainer?.visibility = View.VISIBLE
        // The fullscreen view goes into customViewContainer while the placeholder is hidden;
        // onHideCustomView undoes both.
        customViewContainer?.addView(view)
        super.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        fragmentHolder?.let {
            val fragment = it.fragment as WebFragment
            // The callback is stored on the fragment, which receives the chooser's result for
            // request code 1101; this method itself never invokes it.
            fragment.filePathCallback = filePathCallback
            // Wraps a GET_CONTENT request for any openable file type in a system chooser titled
            // File Chooser.
            val chooser = Intent("android.intent.action.CHOOSER").apply {
                val content = Intent("android.intent.action.GET_CONTENT").apply {
                    addCategory("android.intent.category.OPENABLE")
                    setType("*/*")
                }
                putExtra("android.intent.extra.INTENT", content)
                putExtra("android.intent.extra.TITLE", "File Chooser")
            }
            fragment.startActivityForResult(chooser, 1101)
        }
        return true
    }
}
