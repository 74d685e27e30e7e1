/*
 * Glide listener for news row images that does nothing on success and hides the row's ratio image
 * (endIcon) on failure. It returns false both times, so Glide still sets the loaded drawable or
 * the error drawable on the target.
 */
package news.adapter

import com.bumptech.glide.load.engine.GlideException as t_2
import android.graphics.drawable.Drawable
import android.view.View
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.bumptech.glide.request.RequestListener as f_2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as g_2
import com.bumptech.glide.load.DataSource as a_2

class NewsImageListener(val binding: ItemNewsListItemBinding, val kind: Int) : RequestListener<Drawable> {



    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: g_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    /**
     * kind 0 (cover) and kind 1 (ratio image) fail the same way, so endIcon disappears when either
     * load fails.
     */
    override fun onLoadFailed(

        e: t_2?,
        model: Any?,
        target: g_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
      // 图片加载失败时隐藏比例图
      if(kind==0)
      {
          binding.endIcon.visibility = View.GONE
      }
      else{
          binding.endIcon.visibility = View.GONE

      }
      return false
    }
}
