package news.adapter

import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.Drawable
import android.view.View
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

/**
 * On load failure the ratio image is hidden whichever kind is passed; the other callback leaves
 * the views untouched.
 */
class NewsImageListener(val binding: ItemNewsListItemBinding, val kind: Int) : RequestListener<Drawable> {



    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onLoadFailed(

        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
      // 图片加载失败时隐藏比例图
      if(kind==0)
      {
          binding.ivImageWh.visibility = View.GONE
      }
      else{
          binding.ivImageWh.visibility = View.GONE

      }
      return false
    }
}
