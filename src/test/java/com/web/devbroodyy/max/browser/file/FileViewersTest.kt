/*
 * Opens local files and scanned codes through the app's entry points and checks which screen each
 * one reaches under Robolectric. Files are written into filesDir, and a bare host Activity runs
 * the opener. The intent it started is used to build the target activity, which is then driven
 * through its binding: the video player, the APK installer intent, the photo viewer with swipe and
 * delete, FocusResultActivity's options and FocusActivity's camera and picture pick. QR pictures
 * are drawn with ZXing, saved as PNG and fed back as the picker's result, so the scanner decodes
 * real pixels.
 */
package com.web.devbroodyy.max.browser.file

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.browser.work.ExternalLinks
import app.browser.work.FileOpenHelper
import app.file.model.MsBaseInfo
import app.focus.FocusCallback
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.download.TestDownloads
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity
import org.robolectric.annotation.GraphicsMode
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Local files in the app's viewers and the QR result screen. */
@RunWith(RobolectricTestRunner::class)
class FileViewersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call advances the looper half a second, so posted work and short animations run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The file holds the bytes 0, 1, 2 and so on, wrapped to a byte, so 200 bytes run 0..127 and
     * then −128..71.
     */
    private fun file(name: String, bytes: Int = 200) =
        File(context.filesDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /** What a screen of the app started when asked to open [open]. */
    private fun started(open: (Activity) -> Unit): Intent {
        // A plain Activity is enough as the host. The first intent it started is returned, and the
        // !! fails the test if the opener started nothing.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity!!
    }

    @Test
    fun aVideoOpensInThePlayer() {
        val video = file("clip.mp4")
        val intent = started { FileOpenHelper.openEntry(it, MsBaseInfo(video.path), null) }
        assertEquals(VideoOpenActivity::class.java.name, intent.component!!.className)
        // The player is built from the intent that openEntry produced, so what it shows comes from
        // that intent.
        val player = Robolectric.buildActivity(VideoOpenActivity::class.java, intent).setup().get()
        idle()
        assertEquals("clip.mp4", player.binding.titleText.text.toString())
        // The player is handed the file.
        assertEquals(video.path, player.videoPlayViewHolder.playHelper.mediaUri?.path)
    }

    @Test
    fun anApkGoesToTheInstaller() {
        val apk = file("app.apk")
        val intent = started { FileOpenHelper.openEntry(it, MsBaseInfo(apk.path), null) }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The installer is reached by type and a content URI rather than by a component, so these
        // three fields are what is checked.
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content", intent.data!!.scheme)
    }

    @Test
    fun photosSwipeAndDelete() {
        val photos = listOf(file("p1.jpg"), file("p2.jpg"), file("p3.jpg")).map { MsBaseInfo(it.path) }
        // photos[1] is the one opened and the full list is passed, so the viewer starts on p2 with
        // p1 and p3 on either side.
        val intent = started { ExternalLinks.openMedia(it, photos[1], photos, null) }
        assertEquals(PhotoOpenActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(PhotoOpenActivity::class.java, intent).setup().get()
        idle()
        assertEquals("p2.jpg", viewer.currentFile!!.name)
        // Page index 2 is the third photo, p3.
        viewer.binding.viewPager.setCurrentItem(2, false) // a swipe to the next photo
        idle()
        assertEquals("p3.jpg", viewer.currentFile!!.name)

        viewer.binding.ivDelete.performClick()
        val end = System.currentTimeMillis() + 20000
        // Deletion finishes in the background. The loop polls for up to 20 s of real time, each
        // round 500 ms of looper time plus 20 ms of sleep, until the adapter holds two items.
        while (viewer.adapter.itemCount != 2 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertFalse(File(photos[2].path).exists())
        assertEquals(listOf("p1.jpg", "p2.jpg"), viewer.adapter.currentList.map { it.name })
        assertTrue("its DeleteFilesEvent closes the viewer", viewer.isFinishing)

    }

    @Test
    fun aPhotoOpenedFromItsMenuAfterAListShowsItself() {
        val photos = listOf(file("l1.jpg"), file("l2.jpg")).map { MsBaseInfo(it.path) }
        // A first viewer is opened on a two-photo list and left alive. The second viewer, opened
        // on one photo alone, must not show that list.
        Robolectric.buildActivity(PhotoOpenActivity::class.java, started { ExternalLinks.openMedia(it, photos[0], photos, null) }).setup()
        idle()
        val alone = MsBaseInfo(file("alone.jpg").path)
        val intent = started { ExternalLinks.openFile(it, alone, null) }
        val viewer = Robolectric.buildActivity(PhotoOpenActivity::class.java, intent).setup().get()
        idle()
        assertEquals(listOf("alone.jpg"), viewer.adapter.currentList.map { it.name })
        assertEquals(alone.path, viewer.currentFile!!.path)
    }

    @Test
    fun aPhotoFromTheDownloadListShowsInTheViewer() {
        // pendingPaths is set to an empty list before the open; the viewer must still show the
        // file and must not finish.
        PhotoOpenActivity.pendingPaths = arrayListOf()
        val photo = file("one.jpg")
        val intent = started { FileOpenHelper.openEntry(it, MsBaseInfo(photo.path), null) }
        val viewer = Robolectric.buildActivity(PhotoOpenActivity::class.java, intent).setup().get()
        idle()
        assertFalse(viewer.isFinishing)
        assertEquals(photo.path, viewer.currentFile!!.path)
    }

    private fun result(scanned: String): FocusResultActivity {
        // FocusCallback with 1 is invoked on the text as a scan would invoke it. Its started
        // intent builds the result screen, which is then idled once.
        val intent = started { FocusCallback(it, 1).invoke(scanned) }
        return Robolectric.buildActivity(FocusResultActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun option(screen: FocusResultActivity, title: Int): View {
        val list: RecyclerView = screen.binding.resultList
        // RecyclerView only creates child views during layout, so it is measured and laid out at
        // 1080 × 2000 before its children are searched. first throws if no row has the label.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val label = screen.getString(title)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label_view)?.text?.toString() == label }
    }

    @Test
    fun aScannedTextShowsItsTimeAndOptions() {
        val screen = result("hello qr")
        assertTrue(screen.binding.titleText.text.toString().endsWith("hello qr"))
        // The time text must match four digits, dash, two, dash, two, space, two, colon, two, as
        // in a year-month-day hour:minute stamp.
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(screen.binding.scoreText.text))
        // Five options must be listed for plain text.
        assertEquals(5, screen.binding.resultList.adapter!!.itemCount)

        option(screen, R.string.result_option_copy).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello qr", clipboard.primaryClip!!.getItemAt(0).text.toString())

        option(screen, R.string.result_option_share).performClick()
        val share = shadowOf(screen).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and the scanned text is carried in
        // that inner intent's EXTRA_TEXT.
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("hello qr", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aScannedUrlOpensInTheBrowser() {
        val screen = result("http://127.0.0.1:9/example-org/page")
        assertEquals("http://127.0.0.1:9/example-org/page", screen.binding.titleText.text.toString())
        option(screen, R.string.result_option_search).performClick()
        idle()
        val main = shadowOf(screen).nextStartedActivity!!
        assertEquals("com.web.devbroodyy.max.browser.ui.main.MainActivity", main.component!!.className)
    }

    @Test
    fun aWifiPayloadOpensTheWifiSettings() {
        val wifi = "WIFI:T:WPA;S:home;P:secret;;"
        val screen = result(wifi)
        assertEquals(wifi, screen.binding.titleText.text.toString())
        option(screen, R.string.result_option_wifi).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).nextStartedActivity!!.action)
    }

    @Test
    fun theScannerOpensWithTheCameraGranted() {
        // CAMERA is granted before the screen is built, so no permission request may be made.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(FocusActivity::class.java).setup().get()
        idle()
        // No prompt: the preview takes the camera (Robolectric's device has none, so it stays
        // empty), with the buttons over it; with no other camera the switch changes nothing.
        assertNull(shadowOf(scanner).lastRequestedPermission)
        assertNull(scanner.binding.cameraPreview.controller!!.cameraInfo)
        with(scanner.binding) { listOf(closeButton, ivFlashlight, ivPic, switchCameraButton) }
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        scanner.binding.switchCameraButton.performClick()
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun theScannerClosesWhenTheCameraIsRefused() {
        val scanner = Robolectric.buildActivity(FocusActivity::class.java).setup().get()
        // The request that the screen made on creation is answered as denied with its own request
        // code, which must close the screen.
        val asked = shadowOf(scanner).lastRequestedPermission!!
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(scanner.isFinishing)
    }

    /** A PNG picture of [text] as a QR code, drawn from ZXing's writer. */
    private fun qrPicture(text: String): File {
        // The matrix is 240 × 240 modules, scaled by the writer.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Index it maps to column it % 240 and row it / 240; for example, 241 is column 1, row 1.
        // Set modules are black and all others white.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
        // Each call writes the same qr.png, replacing the previous picture.
        return File(context.filesDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * NATIVE graphics mode makes Bitmap encoding and decoding produce real pixels, which the
     * scanner needs to find the code in the picked picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrPicturePickedInTheScannerIsReadAndShownAsItsKind() {
        // the code, the result type, the title the result screen shows
        val codes = listOf(
            Triple("WIFI:T:WPA;S:home;P:secret;;", 3, "WIFI:T:WPA;S:home;P:secret;;"),
            Triple("mailto:ann@example.org?subject=Hi%20there", 2, "ann@example.org"),
            Triple("MATMSG:TO:bob@example.org;SUB:Lunch;;", 2, "bob@example.org"),
            Triple("tel:+15551234", 4, "+15551234"),
            Triple("just words", 0, "just words"))
        for ((code, type, title) in codes) {
            val picture = qrPicture(code)
            val scanner = Robolectric.buildActivity(FocusActivity::class.java).setup().get()
            scanner.binding.ivPic.performClick()
            val pick = shadowOf(scanner).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // Intents without a component are skipped while waiting, so only a screen start is
            // taken.
            val shown = TestDownloads.waitFor { shadowOf(scanner).nextStartedActivity?.takeIf { it.component != null } }
            assertEquals(code, FocusResultActivity::class.java.name, shown?.component?.className)
            assertEquals(code, type, shown!!.getIntExtra("nPvwdfohDb", 1))
            val screen = Robolectric.buildActivity(FocusResultActivity::class.java, shown).setup().get().also { idle() }
            assertTrue(screen.binding.titleText.text.toString().endsWith(title))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrPicturePickedThroughADocumentProviderIsRead() {
        // a provider's content URI, with no media-store file path
        val picked = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", qrPicture("just words"))
        val scanner = Robolectric.buildActivity(FocusActivity::class.java).setup().get()
        scanner.binding.ivPic.performClick()
        shadowOf(scanner).receiveResult(shadowOf(scanner).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        val shown = TestDownloads.waitFor { shadowOf(scanner).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(FocusResultActivity::class.java.name, shown?.component?.className)
        // The scanned text comes back as a string extra of the started intent.
        assertEquals("just words", shown!!.getStringExtra("wgrmYlpban"))
    }
}
