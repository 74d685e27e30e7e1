package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.databinding.DialogLongClickBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The long-press sheet of a page: rows to copy, share or open the link or image under the finger
 * ([DialogActionHandler] kinds 0–11; row 7 saves the image), and the no-image toggle. The player
 * screen shows the same sheet for a playing video ([duration], [path], [url], [title]).
 */
class DramaPlaying : BaseDialogFragment<DialogLongClickBinding, SimpleViewModel>() {
    /** The address of the page (or link) pressed. */
    var pageUrl: String? = null

    /** The text shared or opened (the link's text or the image's address). */
    var shareText: String? = null

    /** The address the copy row copies. */
    var copyUrl: String? = null

    /** The pressed image's address; its bitmap is saved under [cachePath]. */
    var imageUrl: String? = null

    /** The name of the saved image in the icon folder. */
    var cachePath: String? = null

    /** Same as [cachePath]: the file the share-image row sends. */
    val fileName: String
        get() = cachePath ?: ""

    var duration: Int = 0
    var path: String? = null
    var url: String? = null
    var title: String? = null

    /** The owner's handler of the sheet's actions. */
    var onAction: Any? = null

    /** The page that opened the sheet: it opens addresses in the current tab. */
    var callback: Callback? = null

    /** The page that opened the sheet. */
    interface Callback {
        val target: Any?

        fun openUrl(url: String)
    }

    override fun initView() {
        val rows = listOf(
            binding.row1, binding.row2, binding.row3, binding.row4, binding.row5, binding.row6,
            binding.row7, binding.row8, binding.row9, binding.row10, binding.row11, binding.row12,
        )
        // Row 7 is the image's row (save image, kind 8): ShortImageLoadCallback hides it when the
        // pressed image does not load.
        val kinds = intArrayOf(0, 1, 2, 3, 4, 5, 8, 7, 6, 9, 10, 11)
        rows.forEachIndexed { index, row ->
            val handler = DialogActionHandler(this, kinds[index])
            row.setOnClickListener(View.OnClickListener { handler(it) })
        }
        // The no-image switch shows the stored state (DialogActionHandler kind 9 writes it).
        binding.toggleSwitch.isChecked = app.util2.MmkvStore.getBoolean("kVPcbtkHPH", false)
        // A pressed image shows at the top; once loaded it is saved for the share-image row. A
        // link press has no image, so no row 7.
        if (imageUrl == null) binding.row7.visibility = View.GONE
        imageUrl?.let { address ->
            com.bumptech.glide.Glide.with(this).asBitmap().load(address)
                .listener(app.shortvideo.ShortImageLoadCallback(this, 1)).into(binding.shapeImage)
        }
    }

    companion object {
        /** Puts [text] on the clipboard. */
        @JvmStatic
        fun copyToClipboard(text: String) {
            val context = BaseApplication.instance
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            clipboard.setPrimaryClip(ClipData.newPlainText("url", text))
        }
    }
}
