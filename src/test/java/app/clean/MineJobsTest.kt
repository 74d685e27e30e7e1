/*
 * Exercises the mine hub, which the main screen's action 2 opens, and the screens it leads to:
 * about, feedback, weather, cleaning, downloads, rating and test tools, plus the ad-placement
 * config and the VPN check. Each test runs against a local BackendServer started in setUp and
 * stopped in tearDown, and the main activity is built only after the stored flags are written, so
 * its start reads them. The hub's private binding is read by reflection, started screens are taken
 * from the main activity's intent queue and then built with Robolectric, and waitUntil polls for
 * work that ends on background threads.
 */
package app.clean

import app.update.EntryCache
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.model.ApiClient
import app.api.server.BackendServer
import app.blocker.AdSettings
import app.browser.AppState
import app.data.PageRecord
import app.dialog.ShownDialog
import app.download.TestDownloads
import app.main.MainActionHandler
import app.util2.AdConfigManager
import app.util2.AdHelper
import app.util2.AppUtils
import app.util2.MmkvStore
import app.util2.VpnDetector
import app.bookmark.ui.DeleteStatus
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityFeedbackBinding
import com.web.devbroodyy.max.browser.databinding.DialogMineBinding
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageEndActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.mine.AboutActivity
import com.web.devbroodyy.max.browser.ui.mine.FeedbackActivity
import com.web.devbroodyy.max.browser.ui.mine.TestActivity
import com.web.devbroodyy.max.browser.ui.mine.TestLottieActivity
import com.web.devbroodyy.max.browser.ui.mine.btnDplkWeather
import com.web.devbroodyy.max.browser.ui.mine.btnFocusEmail
import com.web.devbroodyy.max.browser.ui.mine.btnLottie
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import com.web.devbroodyy.max.browser.ui.mine.btnNoShowFront
import com.web.devbroodyy.max.browser.ui.start.WebActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import startup.AppInitializer
import util.LaunchFlags
import java.io.File
import java.time.Duration

/** The "mine" hub and the screens it opens, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * lateinit: setUp assigns it before every test and tearDown stops it, so setUp must run first.
     */
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    /**
     * Here idle takes milliseconds, 500 by default, unlike the shared helper, which takes seconds.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Up to 200 rounds of a 100 ms real sleep plus 100 ms of looper time; the final assertTrue
     * checks once more and fails with the given message.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(200) {
            if (check()) return
            Thread.sleep(100)
            idle(100)
        }
        assertTrue(what, check())
    }

    /**
     * Skips started intents without a component, such as implicit ones, and returns the first
     * explicit intent or null.
     */
    private fun started(): Intent? {
        var next = shadowOf(main).nextStartedActivity
        while (next != null && next.component == null) next = shadowOf(main).nextStartedActivity
        return next
    }

    /** Opens the hub as the main screen's "me" action does and returns its binding. */
    private fun openMine(): Pair<MineDialog, DialogMineBinding> {
        // Runs the main screen's action with index 2 and a null argument, then takes the single
        // MineDialog from the fragment manager.
        MainActionHandler(main, 2).invoke(null)
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<MineDialog>().single()
        // binding is private in MineDialog, so it is read by reflection; renaming that field
        // breaks this helper.
        val field = MineDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return dialog to field.get(dialog) as DialogMineBinding
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView, or null when there is none.
     */
    private fun findList(root: View): RecyclerView? {
        if (root is RecyclerView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findList(root.getChildAt(i))?.let { return it }
        return null
    }

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        // The stored flags and the guide mark are written before the main screen is built; the key
        // set to false here keeps row11 hidden until a test sets it true.
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        MmkvStore.put(false, "uCbiwjsLVo")
        // ShownDialog.current is shared across tests, so it is cleared before the new screen
        // starts.
        ShownDialog.current = null
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2000)
        // Drains every intent the start-up queued, so started() later sees only those a test
        // causes.
        while (shadowOf(main).nextStartedActivity != null) Unit
    }

    @After
    fun tearDown() {
        server.stop()
        // The base URL is put back to null once the server is gone.
        ApiClient.baseUrl = null
    }

    @Test
    fun mineRowsOpenTheirScreensAndSwitchesKeepTheirSettings() {
        // var, so each loop round can take the reopened hub and its new binding.
        var (dialog, b) = openMine()
        assertEquals(View.GONE, b.row11.visibility)
        // Flipping the switch writes KEY_ENABLE_SNIFF at once; the default passed to getBoolean is
        // the opposite value, so a missing key fails the check.
        b.secondSwitch.isChecked = !b.secondSwitch.isChecked
        val sniff = b.secondSwitch.isChecked
        assertEquals(sniff, MmkvStore.getBoolean("KEY_ENABLE_SNIFF", !sniff))
        // Each row is paired with the screen it must start; every click closes the hub, so it is
        // opened again for the next row.
        for ((row, screen) in listOf<Pair<(DialogMineBinding) -> View, Class<*>>>(
            { m: DialogMineBinding -> m.row9 } to AboutActivity::class.java,
            { m: DialogMineBinding -> m.row7 } to FeedbackActivity::class.java,
            { m: DialogMineBinding -> m.row6 } to WeatherActivity::class.java,
            { m: DialogMineBinding -> m.row5 } to GarbageActivity::class.java,
        )) {
            row(b).performClick()
            idle()
            assertEquals(screen.name, started()?.component?.className)
            assertFalse("the hub closes", dialog.isAdded)
            val again = openMine(); dialog = again.first; b = again.second
        }
        // The last reopened hub reads the switch back from the store.
        assertEquals("the switch shows the kept setting", sniff, b.secondSwitch.isChecked)
        // the debug flag shows the test row
        b.button.performClick(); idle()
        MmkvStore.put(true, "uCbiwjsLVo")
        val (_, debug) = openMine()
        assertEquals(View.VISIBLE, debug.row11.visibility)
        debug.row11.performClick(); idle()
        assertEquals(TestActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun switchesTurnedOffStayOffAfterANewStart() {
        val (_, b) = openMine()
        // Both switches start on after setUp.
        assertTrue(b.firstSwitch.isChecked && b.secondSwitch.isChecked)
        b.firstSwitch.isChecked = false
        b.secondSwitch.isChecked = false
        b.button.performClick(); idle()
        // a new process: memory holds the defaults again, then the app starts and reads the store
        AdSettings.enabled = true
        AppState.sniffEnabled = true
        app.onCreate()
        assertFalse(AdSettings.enabled)
        assertFalse(AppState.sniffEnabled)
        val (_, again) = openMine()
        assertFalse(again.firstSwitch.isChecked || again.secondSwitch.isChecked)
    }

    @Test
    fun clearDataClearsOnlyTheTickedItems() {
        val db = BrowserDB.get()
        val uin = AppInitializer.getUserId()
        // The insert runs on a separate thread that is joined, so the row exists before the hub
        // opens.
        Thread { db.historyDao().insert(PageRecord().apply { this.uin = uin; url = "http://127.0.0.1:9/example-com/"; name = "Ex"; firstName = "E"; createTime = 1 }) }
            .apply { start(); join() }
        val (_, b) = openMine()
        b.row4.performClick()
        idle()
        // row4 adds ClearCacheDialog to the main screen's fragments.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ClearCacheDialog>().single()
        val list = findList(dialog.requireView())!!
        val adapter = dialog.adapter!!
        assertTrue(list.adapter === adapter)
        // The five labels are kept to compare with what ends up selected.
        val labels = dialog.adapter!!.currentItems().map { it.label }
        assertEquals(5, labels.size)
        // the row as the list binds it; a tap on its label flips it
        fun tap(i: Int) {
            // Creating and binding a holder directly gives the row view for any index without
            // laying the list out; a click on its label flips the adapter's item at that index.
            val holder = adapter.onCreateViewHolder(list, 10)
            adapter.onBindViewHolder(holder, i)
            holder.itemView.findViewById<View>(R.id.label)!!.performClick()
            idle()
        }
        // untick the three ticked by default: with nothing to clear, Confirm is off
        assertEquals(listOf(false, false, true, true, true), adapter.currentItems().map { it.checked })
        (2 until 5).forEach(::tap)
        assertFalse(dialog.binding.btnConfirm.isEnabled)
        // tick history
        tap(1)
        assertTrue(dialog.binding.btnConfirm.isEnabled)
        assertEquals(listOf(labels[1]), dialog.adapter!!.selectedItems.map { it.label })
        dialog.binding.btnConfirm.performClick()
        // Clearing runs off the main thread; the dialog closes when done and a toast reports it.
        waitUntil("history cleared") {
            !dialog.isAdded
        }
        assertEquals(app.getString(R.string.clear_data_done), ShadowToast.getTextOfLatestToast())
        var left = -1
        // Reads what is left on another joined thread; left starts at -1, so a read that never ran
        // fails the check.
        Thread { left = db.historyDao().getHistory(uin, DeleteStatus.EXIST).size }.apply { start(); join() }
        assertEquals(0, left)
    }

    @Test
    fun garbageCleanerCleansTheTickedGroupsAndShowsTheEnd() {
        // 50,000 bytes in the internal cache and 70,000 in the external cache, which the scan puts
        // in different groups.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(50_000)) }
        val kept = File(app.externalCacheDir, "kept.bin").apply { writeBytes(ByteArray(70_000)) }
        val (_, b) = openMine()
        b.row5.performClick(); idle()
        val open = started()!!
        val screen = Robolectric.buildActivity(GarbageActivity::class.java, open).setup().get()
        // The clean button is enabled once the scan has finished.
        waitUntil("scan done") { screen.binding.cleanButton.isEnabled }
        val list = screen.binding.groupList
        // Picks the group row labelled as the external cache; single() fails if there is none or
        // several.
        val external = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.label)!!.text == app.getString(R.string.garbage_external_cache) }
        // The first child of that row's constraint_layout_comment is clicked to untick the group,
        // so only the other groups are cleaned.
        external.findViewById<ViewGroup>(R.id.constraint_layout_comment)!!.getChildAt(0).performClick()
        screen.binding.cleanButton.performClick()
        waitUntil("cleaned") { screen.isFinishing }
        assertFalse(junk.exists())
        assertTrue("the unticked group stays", kept.exists())
        val end = shadowOf(screen).nextStartedActivity
        assertEquals(GarbageEndActivity::class.java.name, end.component?.className)
        // The cleaned byte count passed to the end screen must cover at least the 50,000-byte
        // file; the kept file's 70,000 bytes are not needed.
        assertTrue(end.getLongExtra(GarbageEndActivity.EXTRA_CLEANED, 0) >= 50_000)
        val endScreen = Robolectric.buildActivity(GarbageEndActivity::class.java, end).setup().get()
        assertTrue(endScreen.binding.cleanButton.text.isNotEmpty())
    }

    @Test
    fun downloadsRowOpensTheFilesPageAndATileListsItsCategory() {
        TestDownloads.allFilesAccess(false)
        val song = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(900)) }
        val photo = File(app.filesDir, "page.jpg").apply { writeBytes(ByteArray(300)) }
        // the device's media store holds one picture and one song of 95 s
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", object : android.content.ContentProvider() {
            override fun onCreate() = true
            // MatrixCursor takes the caller's projection p, and each row gives five values in the
            // order path, name, size, duration and MIME type.
            override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = android.database.MatrixCursor(p)
                .apply { if (a?.contains("image/%") == true) addRow(arrayOf(photo.path, photo.name, 300L, 0L, "image/jpeg")) }
                .apply { if (a?.contains("audio/%") == true) addRow(arrayOf(song.path, song.name, 900L, 95_000L, "audio/mpeg")) }
            override fun getType(u: android.net.Uri) = null
            override fun insert(u: android.net.Uri, v: android.content.ContentValues?) = null
            override fun delete(u: android.net.Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val (_, b) = openMine()
        // row3 adds FileListFragment to the main screen.
        b.row3.performClick(); idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<app.files.FileListFragment>().single().requireView()
        val recent = page.findViewById<RecyclerView>(R.id.file_list)!!
        // Polls until the first recent row's text_time shows the picture's file name.
        waitUntil("the recent files show the picture") { recent.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text_time)?.text?.toString() == "page.jpg" }
        // The image total is formatted by formatFileSizeCompact, here of 300 bytes.
        assertEquals(AppUtils.formatFileSizeCompact(300), page.findViewById<TextView>(R.id.txt_image_size)!!.text.toString())
        page.findViewById<View>(R.id.ll_image)!!.performClick(); idle()
        val screen = Robolectric.buildActivity(com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity::class.java, started()).setup().get()
        val list = screen.binding.fileList
        // The category list shows the picture as a tile with a thumbnail view, and its adapter
        // holds the picture's path.
        waitUntil("the category lists the picture as a tile") { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.iv_media_thumbnail) != null }
        assertEquals(photo.path, (list.adapter as app.ui.handlers.HolderListAdapter).currentList.map { (it as app.file.model.MsBaseInfo).path }.single())
        // the audio category's row shows the song's length
        page.findViewById<View>(R.id.ll_audio)!!.performClick(); idle()
        val songs = Robolectric.buildActivity(com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity::class.java, started()).setup().get().binding.fileList
        // 95,000 ms is 95 s, shown as 01:35.
        waitUntil("the song's row shows 01:35") { songs.getChildAt(0)?.findViewById<TextView>(R.id.tv_current_time)?.text?.toString() == "01:35" }
        // the picture's row menu deletes it, and the page loads again without its size
        val row = (0 until recent.childCount).map { recent.getChildAt(it) }.single { it.findViewById<TextView>(R.id.text_time)?.text == "page.jpg" }
        // iv_icon opens a popup menu whose list is laid out by hand at 320 by 470 so its rows have
        // holders.
        row.findViewById<View>(R.id.iv_icon)!!.performClick(); idle()
        val menu = shadowOf(app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.list)!!
        menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 320, 470)
        // The menu row at position 1 deletes the picture.
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // With the picture gone, the image total reads formatFileSizeCompact(0).
        waitUntil("the picture's size is gone") { page.findViewById<TextView>(R.id.txt_image_size)!!.text.toString() == AppUtils.formatFileSizeCompact(0) }
        assertFalse(photo.exists())
    }

    @Test
    fun aboutOpensPrivacyAndTermsAndTenTapsToggleDebug() {
        val (_, b) = openMine()
        b.row9.performClick(); idle()
        val about = Robolectric.buildActivity(AboutActivity::class.java, started()).setup().get()
        assertTrue(about.versionText.text.startsWith("Version"))
        // The link rows are the root's direct TextView children, found by their text.
        val rows = (0 until about.binding.rootView.childCount).map { about.binding.rootView.getChildAt(it) }.filterIsInstance<TextView>()
        rows.first { it.text == "Privacy policy" }.performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        // The address reaches WebActivity in the extra under this key.
        assertEquals("https://site.example/privacy-policy.html", privacy.getStringExtra("kQFScjjLwp"))
        rows.first { it.text == "Terms of service" }.performClick()
        assertEquals("https://site.example/terms-service.html", shadowOf(about).nextStartedActivity.getStringExtra("kQFScjjLwp"))
        // nine taps do nothing, the tenth flips the debug flag
        repeat(9) { about.versionText.performClick() }
        assertFalse(MmkvStore.getBoolean("uCbiwjsLVo", false))
        about.versionText.performClick()
        idle()
        assertTrue(MmkvStore.getBoolean("uCbiwjsLVo", false))
        assertEquals("okokok", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checkForUpdatesShowsTheServersNewerVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.checkUpdate.performClick()
        // The local server offers version 1.2.0, which the prompt dialog's text_view1 shows.
        waitUntil("the update prompt") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_view1)?.text?.toString() == "1.2.0" }
        assertEquals(View.VISIBLE, about.binding.newVersionBadge.visibility)
        // the screen opened again shows the badge from the kept version
        val again = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.binding.newVersionBadge.visibility)
        // main screens that earlier tests left resumed follow the same pending update and show its
        // prompt, which would keep later tests' prompts away
        EntryCache.isUpdateShowing = false
    }

    @Test
    fun feedbackIsSentToTheServerAndAnEmptyTextIsRefused() {
        val (_, b) = openMine()
        b.row7.performClick(); idle()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, started()).setup().get()
        val fb: ActivityFeedbackBinding = screen.binding
        // Whitespace only counts as empty: nothing is sent, the form stays open and the empty-text
        // toast shows.
        fb.contentInput.setText("   ")
        fb.submitText.performClick()
        // A real 300 ms sleep gives any background send time to reach the server before the check.
        Thread.sleep(300); idle()
        assertTrue(server.feedback.isEmpty())
        assertFalse(screen.isFinishing)
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        fb.contentInput.setText("Pages load slowly")
        fb.contactInput.setText("ann@example.com")
        fb.submitText.performClick()
        waitUntil("feedback sent and the form closed") { screen.isFinishing }
        // single() proves one submission; its content and email fields carry what was typed.
        val sent = server.feedback.single()
        assertEquals("Pages load slowly", sent["content"].asString)
        assertEquals("ann@example.com", sent["email"].asString)

        // A picked picture that can't be read fails the form, and nothing more is sent.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        again.binding.addImageButton1.performClick()
        val pick = shadowOf(again).nextStartedActivityForResult
        // The pick result points at a file in the cache that does not exist.
        shadowOf(again).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(File(app.cacheDir, "gone.jpg"))))
        again.binding.contentInput.setText("See the picture")
        again.binding.submitText.performClick()
        waitUntil("the failure is told") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.page_failed) }
        assertFalse(again.isFinishing)
        // Still one feedback on the server, from the earlier send.
        assertEquals(1, server.feedback.size)
    }

    @Test
    fun ratingFromTheMenuSendsItsCommentThenThePromptWaitsItsDays() {
        // These stored values are reset so the rating prompt is allowed at the first check.
        MmkvStore.remove("NaAlBhXATq")
        MmkvStore.put(0, "CDVBWKnSYk")
        MmkvStore.put(false, "MGFfPWsAPS")
        assertTrue(AppUtils.showVerywellPopup(false, main.supportFragmentManager) { })
        // row8 opens VerywellDialog and raises the count stored under its key from 0 to 1.
        openMine().second.row8.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<VerywellDialog>().single()
        assertEquals(1, MmkvStore.getInt("CDVBWKnSYk", 0))
        val field = VerywellDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }
        val score = field.get(dialog) as com.web.devbroodyy.max.browser.databinding.DialogScoreBinding
        score.commentInput.setText("Fast")
        // Submitting sends the comment as feedback and starts an intent whose data holds the app's
        // package name.
        score.submitButton.performClick()
        waitUntil("the comment sent") { server.feedback.isNotEmpty() }
        assertEquals("Fast", server.feedback.single()["content"].asString)
        assertTrue(shadowOf(main).nextStartedActivity!!.data.toString().contains(app.packageName))
        // shown once: not again within 3 days
        assertFalse(AppUtils.showVerywellPopup(true, main.supportFragmentManager) { })
    }

    @Test
    fun reengagementDialogOpensItsScreenAndTheTestScreenTogglesFlags() {
        // With type 6 stored, showDialog adds DeeplinkDialog, whose confirm starts
        // WeatherActivity.
        MmkvStore.put(6, "lkisdi1liljdfgssdf")
        var dismissed = false
        AdHelper.showDialog(main.supportFragmentManager, false) { dismissed = true }
        // Two seconds of looper time run before the dialog is looked up.
        idle(2000)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DeeplinkDialog>().single()
        dialog.binding.btnConfirm.performClick()
        idle()
        assertEquals(WeatherActivity::class.java.name, started()?.component?.className)
        assertFalse("taking the offer skips the dismiss action", dismissed)
        // Taking the offer removes the stored type; the -1 default shows it is gone.
        assertEquals(-1, MmkvStore.getInt("lkisdi1liljdfgssdf", -1))
        // no stored type: nothing shown, the screen goes on at once
        AdHelper.showDialog(main.supportFragmentManager, false) { dismissed = true }
        assertTrue(dismissed)

        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Read before the toggle, so the check holds for either starting value.
        val before = MmkvStore.getBoolean("FNqlQigraV", false)
        test.binding.btnNoShowFront.performClick()
        assertEquals(!before, MmkvStore.getBoolean("FNqlQigraV", false))
    }

    @Test
    fun testToolsOpenAScanResultADeepLinkDialogAndTheLottieScreen() {
        // checkActivities(true) makes a start fail when no activity in the manifest resolves the
        // intent.
        shadowOf(app).checkActivities(true)
        MmkvStore.put(true, "uCbiwjsLVo")
        openMine().second.row11.performClick(); idle()
        val test = Robolectric.buildActivity(TestActivity::class.java, started()).setup().get()
        test.binding.btnFocusEmail.performClick()
        val result = shadowOf(test).nextStartedActivity
        assertEquals(FocusResultActivity::class.java.name, result.component?.className)
        // The scan-result screen gets the value 2 under this extra key.
        assertEquals(2, result.getIntExtra("nPvwdfohDb", -1))
        test.binding.btnDplkWeather.performClick(); idle(2000)
        val dialog = test.supportFragmentManager.fragments.filterIsInstance<DeeplinkDialog>().single()
        // The deep-link test button's dialog carries type 6, the same type as the weather offer
        // above.
        assertEquals(6, dialog.getType())
        assertTrue(dialog.isAdded)
        test.binding.btnLottie.performClick()
        assertEquals(TestLottieActivity::class.java.name, shadowOf(test).nextStartedActivity.component?.className)
    }

    @Test
    fun adPlacementConfigBlocksOnlyASettingOfOne() {
        // Encrypts with AES in CBC mode with PKCS5 padding under the given key and IV, then
        // Base64-encodes, giving the form the test stores under the config key.
        fun encrypt(text: String): String {
            val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES"),
                javax.crypto.spec.IvParameterSpec("adocreistioplmn-".toByteArray()))
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        }
        val cfg = AdConfigManager
        // Fetching is turned on and the cached config and last fetch time are cleared, so the next
        // isPlacementAllowed reads the stored config.
        cfg.fetchEnabled.set(true)
        cfg.cacheConfig(null); cfg.lastFetchTime = 0
        MmkvStore.put(encrypt("""{"id":"c1","settings":{"ADS_open":1,"ADS_native":0}}"""), "ZB_Gao_Config")
        // A setting of 1 blocks a placement; 0, a name not listed and an empty name are allowed.
        assertFalse(cfg.isPlacementAllowed("ADS_open"))
        assertTrue(cfg.isPlacementAllowed("ADS_native"))
        assertTrue(cfg.isPlacementAllowed("ADS_other"))
        assertTrue(cfg.isPlacementAllowed(""))
        // kept for five minutes: a new stored config is not read yet
        MmkvStore.put(encrypt("""{"id":"c2","settings":{"ADS_open":0}}"""), "ZB_Gao_Config")
        // The read above set the fetch time, so config c1 is still in use and ADS_open stays
        // blocked.
        assertFalse(cfg.isPlacementAllowed("ADS_open"))
        // Zeroing the fetch time makes the next call read the store again, now c2.
        cfg.lastFetchTime = 0
        assertTrue(cfg.isPlacementAllowed("ADS_open"))
        // a config that does not decrypt blocks nothing
        MmkvStore.put("not-a-config", "ZB_Gao_Config"); cfg.lastFetchTime = 0
        assertTrue(cfg.isPlacementAllowed("ADS_open"))
        // Fetching is turned back off for later tests.
        cfg.fetchEnabled.set(false)
    }

    @Test
    fun vpnIsSeenFromTheActiveNetwork() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        // The active network's capabilities get TRANSPORT_VPN through the shadows; isVpnActive is
        // a suspend call, so it runs inside runBlocking.
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertTrue(kotlinx.coroutines.runBlocking { VpnDetector(app).isVpnActive() })
    }
}
