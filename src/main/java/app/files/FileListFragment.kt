package app.files

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.file.model.MsBaseInfo
import java.io.File

/** A list of files ([setFiles]); a tap opens a file with another app, a long press shows its menu. */
class FileListFragment : Fragment() {
    val adapter = FileListAdapter(this)

    /** The file menu shown now (kept so it can be closed with the page). */
    var popupMenu: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    fun setFiles(files: List<MsBaseInfo>) = adapter.submitList(files)

    /** Opens [item] with the app the system picks for its type. */
    fun openFile(item: MsBaseInfo) {
        val context = context ?: return
        val file = File(item.path)
        val uri: Uri = runCatching {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }.getOrElse { Uri.fromFile(file) }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, item.mimeType.ifEmpty { "*/*" })
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        runCatching { startActivity(intent) }
    }
}
