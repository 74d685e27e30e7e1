package app.shortvideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import app.api.model.WebsiteInfo
import app.startup2.ActionDispatcher
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.databinding.ItemShortUserHeadBinding

/**
 * The creator header of the creator page: icon, name, address and description. A tap expands or
 * collapses the description (ActionDispatcher kind 9 reads and flips [expanded]).
 */
class ShortUserHeadHolder(val binding: ItemShortUserHeadBinding) : RecyclerView.ViewHolder(binding.root) {

    var expanded = false

    fun bind(info: WebsiteInfo) {
        try {
            Glide.with(binding.avatarImage).load(info.icon)
                .placeholder(ColorDrawable(Color.DKGRAY))
                .error(ColorDrawable(Color.DKGRAY))
                .into(binding.avatarImage)
        } catch (ignored: Throwable) {
        }
        binding.nameText.text = info.name
        binding.handleText.text = info.homeUrl
        binding.statsText.text = info.about
        val toggle = ActionDispatcher(this, 9)
        binding.root.setOnClickListener { toggle.invoke(it) }
    }
}
