/*
 * Drives the video player screen under Robolectric with real playback of generated clips. wav
 * writes silent PCM files named like videos, started captures the intent an opener fires from a
 * bare host activity, and player launches the screen with that intent. Decoding runs on the
 * player's own threads, so waitFor alternates looper time with real sleeps until a condition
 * holds. The storage tests start from a FragmentActivity instead and follow the permission sheet
 * to the activities it starts. The @Before step makes each test start with neither overlay nor
 * all-files permission.
 */
package com.web.devbroodyy.max.browser.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.browser.work.BookmarkListItem
import app.browser.work.ExternalLinks
import app.browser.work.FileOpenHelper
import app.browser.work.ManageStorageRequest
import app.download.TestDownloads
import app.browser.work.PlayerLists
import app.file.model.MsBaseInfo
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.LayoutVideoPlayerControllerBinding
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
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
import org.robolectric.shadows.ShadowSettings

/** The local video player's buttons, its list sheet and floating window, and the storage permission mask. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    /**
     * Application context, used only as the root for the folders the generated clips go into.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Advances the main looper's clock by [ms] and runs each task that falls due, so delayed UI
     * work such as the controls' auto-hide runs without real waiting.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main thread until [done] (background threads post back), up to 20 s. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // The 20 s limit is measured in real time, because background playback threads do not
        // follow the looper's clock.
        val end = System.currentTimeMillis() + 20000
        // Each pass gives posted callbacks 20 ms of looper time and background threads 20 ms of
        // real time, and the loop stops as soon as done() holds.
        while (!done() && System.currentTimeMillis() < end) { idle(20); Thread.sleep(20) }
        // Checked once more, so the caller can assert on the outcome even when the deadline ran
        // out first.
        return done()
    }

    /** A playable file: [seconds] of 8 kHz mono 16-bit PCM silence in a WAV container, named like a video. */
    private fun wav(dir: File, name: String, seconds: Int = 30): File {
        // Bytes of sample data: 8000 samples a second times 2 bytes each, so the default 30 s
        // gives 480000 bytes after the 44-byte header.
        val data = 8000 * 2 * seconds
        // WAV fields are little-endian, and the freshly allocated buffer is all zeros, which is
        // what makes the samples silent.
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes (36 header bytes plus the data);
        // the 16-byte fmt chunk holds PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 ×
        // 2), block align 2 and 16 bits.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        // The parent folders are created first, so tests can write into folders that do not exist
        // yet.
        return File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(b.array()) }
    }

    /**
     * Runs [open] against a set-up bare activity and returns the intent it started; the !! fails
     * the test when the opener started nothing.
     */
    private fun started(open: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity!!
    }

    /**
     * setup() takes the player screen through create, start and resume; the extra idle lets its
     * posted start-up work run.
     */
    private fun player(intent: Intent) =
        Robolectric.buildActivity(VideoOpenActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Bound from the view inside playerView, so these are the controller buttons the screen is
     * actually showing.
     */
    private fun controls(screen: VideoOpenActivity) =
        LayoutVideoPlayerControllerBinding.bind(screen.binding.playerView.findViewById<View>(R.id.player_controller_id)!!)

    @Before
    fun noOverlayPermission() {
        // Overlay drawing and all-files access start refused, so the floating-window and storage
        // tests see the permission paths first.
        ShadowSettings.setCanDrawOverlays(false)
        TestDownloads.allFilesAccess(false)
        // Shared storage exists (the all-files access check looks at its first volume).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
    }

    @Test
    fun theLocalPlayerPlaysPausesSeeksLocksAndTurns() {
        val video = wav(File(context.filesDir, "player"), "clip.mp4")
        // Opened from the file manager at a saved position, paused (as the floating window hands it over).
        val screen = player(started {
            // The "seek" extra gives the start position in ms, and a false "KEY_PLAYSTATE" opens
            // the clip paused.
            FileOpenHelper.openEntry(it, MsBaseInfo(video.path), bundleOf("seek" to 3000L, "KEY_PLAYSTATE" to false))
        })
        val overlay = screen.videoPlayViewHolder
        // Preparing happens on the player's threads, so the test polls for STATE_READY instead of
        // asserting at once.
        waitFor { overlay.playHelper.player?.playbackState == Player.STATE_READY }
        val exo = overlay.playHelper.player!!
        // If the player never gets ready, the failure message carries its error trace.
        assertEquals("the player gets ready: ${exo.playerError?.stackTraceToString()}", Player.STATE_READY, exo.playbackState)
        assertFalse(exo.playWhenReady)
        assertEquals("resumes at the saved position", 3000L, exo.currentPosition)

        // play/pause
        val playPause = overlay.playPauseButton!!
        // The same button toggles playWhenReady: the first tap plays and the second pauses.
        playPause.performClick()
        assertTrue(exo.isPlaying)
        playPause.performClick()
        assertFalse(exo.playWhenReady)
        // The position is taken while paused, so the seeks below can be checked as exact offsets
        // from it.
        val paused = exo.currentPosition
        // +5 s and -5 s
        controls(screen).exoFfwd2.performClick()
        // Fast-forward lands exactly 5000 ms past the paused position; the 30 s clip leaves room
        // for it.
        assertEquals(paused + 5000, exo.currentPosition)
        // A seek rebuffers, so READY is awaited before the next button is pressed.
        assertTrue(waitFor { exo.playbackState == Player.STATE_READY })
        controls(screen).exoRew2.performClick()
        // Rewind goes back 5000 ms, which returns to the paused position.
        assertEquals(paused, exo.currentPosition)
        assertTrue(waitFor { exo.playbackState == Player.STATE_READY })

        // While it plays, the controls slide away 3 s after the last tap; a tap on the picture brings them back.
        playPause.performClick()
        assertTrue("plays again: state ${exo.playbackState}, ${exo.playWhenReady}, ${exo.playbackSuppressionReason}, ${exo.currentPosition}",
            waitFor { exo.isPlaying })
        assertEquals(View.VISIBLE, overlay.controlsView!!.visibility)
        // 4000 ms of looper time passes the 3 s hide delay while the clip plays.
        idle(4000)
        assertEquals(View.INVISIBLE, overlay.controlsView!!.visibility)
        screen.binding.playerView.performClick()
        idle()
        assertEquals(View.VISIBLE, overlay.controlsView!!.visibility)

        // Lock hides the controls but the lock button; unlock brings them back.
        val c = controls(screen)
        c.exoPlayLock.performClick()
        assertTrue(screen.binding.playerView.isLocked)
        // Each of these, the action bar included, must be GONE rather than merely invisible.
        listOf(c.exoPlayPause, c.exoFfwd2, c.exoRew2, c.exoProgress, c.exoPlayOrientation, screen.binding.llAction)
            .forEach { assertEquals(View.GONE, it.visibility) }
        assertTrue(c.exoPlayLock.isShown)
        // tapAgain, because the same button was tapped well under 500 ms ago.
        tapAgain(c.exoPlayLock)
        assertFalse(screen.binding.playerView.isLocked)
        assertEquals(View.VISIBLE, c.exoPlayPause.visibility)

        // Orientation turns to landscape and back.
        c.exoPlayOrientation.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        tapAgain(c.exoPlayOrientation)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
    }

    @Test
    fun aVideoPausedWithItsButtonStaysPausedInTheFloatingWindow() {
        val video = wav(File(context.filesDir, "player"), "clip.mp4")
        // No seek extra, so the clip opens paused at its start.
        val screen = player(started { FileOpenHelper.openEntry(it, MsBaseInfo(video.path), bundleOf("KEY_PLAYSTATE" to false)) })
        val overlay = screen.videoPlayViewHolder
        assertTrue(waitFor { overlay.playHelper.player?.playbackState == Player.STATE_READY })
        overlay.playPauseButton!!.performClick()
        // It plays first, so the pause that follows comes from the button and not from the opening
        // extras.
        assertTrue(waitFor { overlay.playHelper.player!!.isPlaying })
        overlay.playPauseButton!!.performClick()
        idle()
        // The overlay permission is granted only now, so the pip tap starts the floating service
        // instead of asking for permission.
        ShadowSettings.setCanDrawOverlays(true)
        screen.binding.ivPip.performClick()
        // The default of true makes a missing extra fail as well; only an explicit false passes.
        assertFalse(shadowOf(screen).nextStartedService!!.getBooleanExtra("KEY_PLAYSTATE", true))
    }

    /** The sheet's list laid out on the screen's 320x470. */
    private fun rows(sheet: BookmarkListItem): RecyclerView {
        // viewBinding!! needs the sheet's view to exist, which the idle in openSheet ensures.
        val list = sheet.viewBinding!!.playlistRecyclerView
        // An exact measure and layout pass lets the RecyclerView create view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 470)
        return list
    }

    private fun openSheet(screen: VideoOpenActivity): BookmarkListItem {
        screen.binding.ivList.performClick()
        idle()
        // single fails when no sheet is added, or when more than one is.
        return screen.supportFragmentManager.fragments.filterIsInstance<BookmarkListItem>().single { it.isAdded }
    }

    @Test
    fun aPausedVideoStaysPausedWhenTheAppComesBack() {
        val video = wav(File(context.filesDir, "player"), "clip.mp4")
        // Without a KEY_PLAYSTATE extra the clip starts playing by itself, which the wait below
        // relies on.
        val c = Robolectric.buildActivity(VideoOpenActivity::class.java, started {
            FileOpenHelper.openEntry(it, MsBaseInfo(video.path), bundleOf("seek" to 3000L))
        }).setup()
        val overlay = c.get().videoPlayViewHolder
        assertTrue(waitFor { overlay.playHelper.player?.isPlaying == true })
        overlay.playPauseButton!!.performClick()
        assertFalse(overlay.playHelper.player!!.playWhenReady)
        // To the background and back.
        c.pause().stop()
        idle()
        c.restart().start().resume()
        assertTrue(waitFor { overlay.playHelper.player?.playbackState == Player.STATE_READY })
        // A further 1500 ms gives any delayed resume a chance to run before the check.
        idle(1500)
        assertFalse(overlay.playHelper.player!!.playWhenReady)
    }

    @Test
    fun theListSheetPlaysAnotherVideoAndTheFloatingWindowTakesOver() {
        val dir = File(context.filesDir, "movies")
        // Thirty 2 s clips, named v0 to v29.
        val videos = (0 until 30).map { wav(dir, "v$it.mp4", 2) }
        // A non-video file in the same folder; the folder tab's count of 30 further down shows
        // that it is left out.
        File(dir, "note.txt").writeText("not a video")
        val all = videos.map { MsBaseInfo(it.path) }

        // A media list opens the player with it as the playlist; its sheet opens at the video playing.
        val screen = player(started { ExternalLinks.openMedia(it, all[29], all, null) })
        assertTrue(waitFor { PlayerLists.playList.size == 30 })
        val sheet = openSheet(screen)
        assertEquals("TAB_PLAYLIST", sheet.tab)
        val list = rows(sheet)
        // The playing video's row (position 29) has a view holder, so the list was laid out around
        // it.
        assertNotNull(list.findViewHolderForAdapterPosition(29))
        list.findViewHolderForAdapterPosition(28)!!.itemView.performClick()
        // A tap on row 28 switches the screen's path, its title and the player's source together.
        assertEquals(videos[28].path, screen.videoPath)
        assertEquals("v28.mp4", screen.binding.titleText.text.toString())
        assertEquals(videos[28].path, screen.videoPlayViewHolder.playHelper.mediaUri?.path)
        idle()
        // The sheet closes once the switch's posted work has run.
        assertFalse(sheet.isAdded)

        // From the file manager, the sheet lists the videos of the folder.
        val fromFiles = player(started { FileOpenHelper.openEntry(it, all[0], null) })
        assertTrue(waitFor { PlayerLists.fileList.size == 30 })
        val folder = openSheet(fromFiles)
        assertEquals("TAB_FOLDER", folder.tab)
        assertEquals(30, rows(folder).adapter!!.itemCount)

        // The floating window asks for the overlay permission first, then takes the video over.
        fromFiles.binding.ivPip.performClick()
        // Without the overlay permission, the first tap opens the system settings page for it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(fromFiles).nextStartedActivity!!.action)
        ShadowSettings.setCanDrawOverlays(true)
        tapAgain(fromFiles.binding.ivPip)
        // The floating service receives the path and the current position, and the player screen
        // finishes because the window takes over.
        val service = shadowOf(fromFiles).nextStartedService!!
        assertEquals("action_show_float", service.action)
        assertEquals(videos[0].path, service.getStringExtra("extra_video_path"))
        assertTrue(service.hasExtra("extra_seek"))
        assertTrue(fromFiles.isFinishing)
    }

    @Test
    fun missingStorageAccessShowsTheMaskOverTheSettingsPage() {
        // A FragmentActivity host, because the request appears as a fragment in its fragment
        // manager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppUtils.requestStoragePermission(host, {}, {})
        idle()
        val ask = host.supportFragmentManager.fragments.filterIsInstance<ManageStorageRequest>().single()
        ask.requireView().findViewById<View>(R.id.divider_view)!!.performClick()
        idle(1000)
        // In the order started (Robolectric hands the latest first).
        val opened = generateSequence { shadowOf(host).nextStartedActivity }.toList().reversed()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, opened.first().action)
        val mask = opened.last()
        assertEquals(PermissionMaskActivity::class.java.name, mask.component!!.className)

        // The mask screen is built from the exact intent the request started.
        val screen = Robolectric.buildActivity(PermissionMaskActivity::class.java, mask).setup().get()
        val text = screen.binding.messageText.text as Spanned
        // Exactly one bold span, and its text must equal permission_mask_highlight, ignoring case.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(screen.getString(R.string.permission_mask_highlight).lowercase(),
            text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString().lowercase())
        (screen.binding.tvGotIt as TextView).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theEndGoesToTheNextVideoAndAMissingFileClosesThePlayer() {
        val dir = File(context.filesDir, "ends")
        // Two clips of 2 s each, so playback reaches each end quickly inside waitFor.
        val videos = listOf(wav(dir, "a.mp4", 2), wav(dir, "b.mp4", 2))
        val items = videos.map { MsBaseInfo(it.path) }
        val screen = player(started { ExternalLinks.openMedia(it, items[0], items, null) })
        val helper = screen.videoPlayViewHolder.playHelper
        assertTrue(waitFor { PlayerLists.playList.size == 2 })
        // The first video plays to its end, and the next one of the playlist follows.
        assertTrue(waitFor { screen.videoPath == videos[1].path })
        assertEquals("b.mp4", screen.binding.titleText.text.toString())
        assertEquals(videos[1].path, helper.mediaUri?.path)
        // The last one ends where it is.
        assertTrue(waitFor { helper.player?.playbackState == Player.STATE_ENDED })
        idle()
        assertEquals(videos[1].path, screen.videoPath)
        assertFalse(screen.playState)

        // A file that is gone: the dialog's OK closes the player.
        val gone = File(dir, "gone.mp4")
        val missing = player(started { FileOpenHelper.openEntry(it, MsBaseInfo(gone.path), null) })
        val dialog = missing.supportFragmentManager.fragments.filterIsInstance<app.ui.base.ConfirmDialog2>().single()
        assertEquals(missing.getString(R.string.video_missing_title), dialog.binding.firstText.text.toString())
        // The OK button is found by its text, so the test passes whichever of the two buttons
        // carries it.
        val ok = listOf(dialog.binding.firstButton, dialog.binding.secondButton)
            .single { it.text.toString() == missing.getString(R.string.video_missing_ok) }
        ok.performClick()
        idle()
        assertTrue(missing.isFinishing)
    }

    /** A second tap on the same button, past its 500 ms repeat guard. */
    private fun tapAgain(view: View) {
        // Waits 600 ms of real time, 100 ms past the guard, before the repeat tap.
        Thread.sleep(600)
        view.performClick()
    }

    @Test
    fun storageAccessHeldOrRefusedShowsNoMask() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Refused: closing the explanation reports it, and no settings page or mask opens.
        var denied = 0
        // The denied callback counts its calls, so the test can check that it fires exactly once.
        AppUtils.requestStoragePermission(host, {}, { denied++ })
        idle()
        // Dismissing the explanation sheet is the refusal.
        host.supportFragmentManager.fragments.filterIsInstance<ManageStorageRequest>().single().dismiss()
        idle(1000)
        assertEquals(1, denied)
        // Nothing was started: no settings page and no mask.
        assertEquals(null, shadowOf(host).nextStartedActivity)
        // Held: granted at once, told it was not asked now.
        TestDownloads.allFilesAccess(true)
        try {
            val granted = ArrayList<Boolean>()
            AppUtils.requestStoragePermission(host, { granted.add(it) }, { denied++ })
            idle(1000)
            // The granted callback receives false, meaning access was already held and nothing was
            // requested now.
            assertEquals(listOf(false), granted)
            assertTrue(host.supportFragmentManager.fragments.none { it is ManageStorageRequest && it.isAdded })
            assertEquals(null, shadowOf(host).nextStartedActivity)
        } finally {
            // Reset even when an assertion fails, so later tests still begin without access.
            TestDownloads.allFilesAccess(false)
        }
    }
}
