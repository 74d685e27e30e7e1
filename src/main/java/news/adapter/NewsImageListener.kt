package news.adapter

import P3.t_2
import android.graphics.drawable.Drawable
import android.view.View
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import f4.f_2
import g4.g_2
import N3.a_2

/**
 * On load failure the ratio image is hidden whichever kind is passed; the other callback leaves
 * the views untouched.
 */
class NewsImageListener(val binding: ItemNewsListItemBinding, val kind: Int) : f_2<Drawable> {



    override fun c(
        resource: Drawable,
        model: Any,
        dataSource: a_2
    ) {
    }

    override fun b(

        e: t_2?,
        target: g_2<Drawable>
    ) {
      // 图片加载失败时隐藏比例图
      if(kind==0)
      {
          binding.ivImageWh.visibility = View.GONE
      }
      else{
          binding.ivImageWh.visibility = View.GONE

      }
    }
}
