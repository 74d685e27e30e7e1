package list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.work.MultiTypeListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemBlankBinding

/** Blank spacer rows of a video list, [cornerRadius] pixels high each (row type 1). */
class VideoInfoAdapterHolder(@JvmField var cornerRadius: Int) : MultiTypeListAdapter<Any>() {

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemBlankBinding.inflate(inflater, parent, false))
}
