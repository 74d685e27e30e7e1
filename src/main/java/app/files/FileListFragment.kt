package app.files

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.StatusItem
import app.file.FileCategory
import app.util2.AppUtils
import app.util2.Coloring
import com.web.devbroodyy.max.browser.databinding.FragmentFileBinding
import com.web.devbroodyy.max.browser.databinding.ViewFileHeaderBinding
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity
import com.web.devbroodyy.max.browser.ui.file.FileVM
import files.RecentBottomAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The files page: the storage ring, the category tiles with their sizes (a tile opens its
 * category, Downloads the download list), the all-files access button, then the recent files
 * (a tap opens the file, the menu icon shows its menu) and the access row; it loads when it shows, after a
 * delete and on a pull.
 */
class FileListFragment : Fragment() {
    val adapter = FileListAdapter(this)

    /** The file menu shown now (kept so it can be closed with the page). */
    var popupMenu: Any? = null

    private var binding: FragmentFileBinding? = null
    private var header: ViewFileHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentFileBinding.inflate(inflater, container, false)
        val h = ViewFileHeaderBinding.inflate(inflater, b.rootView, false)
        b.rootView.addView(h.root, 0)
        for ((tile, category) in listOf(h.llImage to FileCategory.IMAGE, h.llVideo to FileCategory.VIDEO,
            h.llAudio to FileCategory.AUDIO, h.llDocument to FileCategory.DOCUMENT, h.llZips to FileCategory.ZIP)) {
            tile.setOnClickListener {
                startActivity(Intent(it.context, FileCategoryActivity::class.java).putExtra(FileCategoryActivity.EXTRA_CATEGORY, category.name))
            }
        }
        h.llDownload.setOnClickListener { startActivity(Intent(it.context, DownloadListActivity::class.java)) }
        h.btnAllPermission.setOnClickListener { AppUtils.requestStoragePermission(requireActivity(), { load() }, {}) }
        val bottom = RecentBottomAdapter(this)
        bottom.submitList(listOf(StatusItem(0)))
        b.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        b.recyclerView.adapter = ConcatAdapter(adapter, bottom)
        b.swipeRefreshLayout.setOnRefreshListener { load() }
        // Back closes the page before the host screen handles it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        binding = b
        header = h
        return b.root
    }

    /** Loads the page each time it shows, so files deleted on another screen drop out with their sizes. */
    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        header = null
    }

    /** Reads each category's files and the storage figures off the main thread, then shows them. */
    fun load() {
        val resolver = requireContext().contentResolver
        val vm = ViewModelProvider(this)[FileVM::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            val lists = withContext(Dispatchers.IO) { FileCategory.values().map { vm.query(resolver, it) } }
            val downloads = withContext(Dispatchers.IO) {
                BrowserDB.getInstance().downloadDao().getAll().sumOf { File(it.filePath).length() }
            }
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val h = header ?: return@launch
            val sizes = listOf(h.txtImageSize, h.txtVideoSize, h.txtAudioSize, h.txtDocumentSize, h.txtZipsSize)
            lists.forEachIndexed { i, files -> sizes[i].text = AppUtils.formatFileSizeCompact(files.sumOf { it.size }) }
            h.txtDownloadsSize.text = AppUtils.formatFileSizeCompact(downloads)
            val used = stat.totalBytes - stat.availableBytes
            h.txtAllInternal.text = "%s / %s".format(AppUtils.formatFileSizeCompact(used), AppUtils.formatFileSizeCompact(stat.totalBytes))
            h.multiProgress.setLegend(Coloring.STORAGE, "%d%%".format(used * 100 / stat.totalBytes.coerceAtLeast(1)), "", emptyList())
            h.multiProgress.animateTo(500, listOf(used.toFloat() / stat.totalBytes.coerceAtLeast(1)), true)
            h.btnAllPermission.visibility = if (AppUtils.hasAllFilesAccess()) View.GONE else View.VISIBLE
            adapter.submitList(withContext(Dispatchers.IO) { lists.flatten().sortedByDescending { it.file().lastModified() } })
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }
}
