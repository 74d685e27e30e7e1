package app.clean

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.blocker.AdSettings
import app.browser.AppState
import app.dialog.ShownDialog
import app.files.FileListFragment
import app.main.MainActionHandler
import app.nav.NavUtils
import app.util2.MmkvStore
import cleaner.CleanLauncher
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogMineBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.mine.AboutActivity
import com.web.devbroodyy.max.browser.ui.mine.FeedbackActivity
import com.web.devbroodyy.max.browser.ui.mine.TestActivity
import com.web.devbroodyy.max.browser.ui.mine.login.LoginActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import flow.EndFlowSource
import startup.AppInitializer

/**
 * The "mine" hub (the main screen's "me" button, MainActionHandler kind 2, and the tools menu,
 * ToolDialogClickListener kind 3), the only way into the screens that nothing else opens: the
 * account header (sign in, or the sync screen once signed in), bookmarks, history, the files page,
 * clear browsing data, junk cleaner, weather, feedback, rating, about, and, once the debug flag
 * MMKV `uCbiwjsLVo` is set, the test screen; two switches for the ad blocker (MMKV `JSKCblHvdN`)
 * and video sniffing (MMKV `KEY_ENABLE_SNIFF`), kept as the tools menu keeps them. Every row but the switches closes the
 * hub. The shown instance is kept in `ShownDialog.current` so that taps don't stack copies; it is cleared on
 * dismissal.
 */
class MineDialog : DialogFragment() {

    private var binding: DialogMineBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogMineBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        bindHeader(b)
        row(b.row1, R.string.mine_bookmarks) { NavUtils.openBookmarks(it, 0) }
        row(b.row2, R.string.mine_history) { NavUtils.openBookmarks(it, 1) }
        row(b.row3, R.string.mine_downloads) { it.supportFragmentManager.beginTransaction().add(android.R.id.content, FileListFragment()).addToBackStack(null).commit() }
        row(b.row4, R.string.mine_clear_data) { ClearCacheDialog().show(it.supportFragmentManager, "ClearCacheDialog") }
        row(b.row5, R.string.mine_junk_clean) {
            (it as? androidx.appcompat.app.AppCompatActivity)?.let { act -> CleanLauncher.launch(act, EndFlowSource.HOME_NAVI) }
        }
        row(b.row6, R.string.mine_weather) { it.startActivity(Intent(it, WeatherActivity::class.java)) }
        row(b.row7, R.string.mine_feedback) { it.startActivity(Intent(it, FeedbackActivity::class.java)) }
        row(b.row8, R.string.mine_rate) { VerywellDialog().apply { callback = MainActionHandler(it as MainActivity, 1) }.show(it.supportFragmentManager) }
        row(b.row9, R.string.mine_about) { it.startActivity(Intent(it, AboutActivity::class.java)) }
        row(b.row10, R.string.mine_share) { share(it) }
        row(b.row11, R.string.mine_test) { it.startActivity(Intent(it, TestActivity::class.java)) }
        b.row11.visibility = if (MmkvStore.getBoolean("uCbiwjsLVo", false)) View.VISIBLE else View.GONE

        b.firstSwitch.setText(R.string.mine_ad_block)
        b.firstSwitch.isChecked = AdSettings.enabled
        b.firstSwitch.setOnCheckedChangeListener { _, checked ->
            AdSettings.enabled = checked
            MmkvStore.put(checked, "JSKCblHvdN")
        }
        b.secondSwitch.setText(R.string.mine_sniff)
        b.secondSwitch.isChecked = AppState.sniffEnabled
        b.secondSwitch.setOnCheckedChangeListener { _, checked ->
            AppState.sniffEnabled = checked
            MmkvStore.put(checked, "KEY_ENABLE_SNIFF")
        }

        b.button.setText(R.string.mine_close)
        b.button.setOnClickListener { dismissAllowingStateLoss() }
        val ctx = requireContext()
        val version = runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName }.getOrNull()
        b.bottomLeftText.text = getString(R.string.mine_version, version ?: "")
        b.copyright.text = getString(R.string.app_name)
    }

    /** The account header: the signed-in name (or "Visitor"); a tap signs in or opens the sync screen. */
    private fun bindHeader(b: DialogMineBinding) {
        val user = AppInitializer.getUserInfo()
        val signedIn = AppInitializer.getUserType() != 0
        b.titleText.text = user?.thirdAccountName?.takeIf { signedIn && it.isNotEmpty() } ?: getString(R.string.mine_visitor)
        b.subtitle.setText(if (signedIn) R.string.mine_signed_in else R.string.mine_sign_in_hint)
        val open = View.OnClickListener {
            val act = activity ?: return@OnClickListener
            act.startActivity(Intent(act, if (signedIn) SyncActivity::class.java else LoginActivity::class.java))
            dismissAllowingStateLoss()
        }
        b.avatar.setOnClickListener(open)
        b.titleText.setOnClickListener(open)
        b.subtitle.setOnClickListener(open)
    }

    /** Labels [row] (the layout leaves the rows empty) and makes a tap run [action], then close the hub. */
    private fun row(row: LinearLayout, label: Int, action: (FragmentActivity) -> Unit) {
        if (row.childCount == 0) {
            row.addView(TextView(row.context).apply {
                setText(label)
                gravity = Gravity.CENTER_VERTICAL
            })
        }
        row.setOnClickListener {
            val act = activity ?: return@setOnClickListener
            action(act)
            dismissAllowingStateLoss()
        }
    }

    private fun share(act: FragmentActivity) {
        val link = "https://play.google.com/store/apps/details?id=" + act.packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        runCatching { act.startActivity(Intent.createChooser(send, getString(R.string.mine_share))) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (ShownDialog.current === this) ShownDialog.current = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
