/*
 * Binds the three non-ad row kinds that the feed adapter builds on this holder: the web-home
 * footer, the head container and the news article. The constructor picked by binding class fixes
 * layoutType, and bind switches on it. The adapter reference supplies shared settings
 * (footerHeight, footerContainer, onItemClick, onLastItemBound, itemCount). Article rows load the
 * icon and cover images with Glide and color their texts by read state. They show either a large
 * cover or a narrow ratio image, chosen by imageRatio; NewsImageListener hides the ratio image
 * when a load fails.
 */
package news.adapter

import app.base.BindingViewHolder
import app.data.ListItem
import app.data.NewsArticle
import app.image.CoverTransformation as NewsImageOption
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeFooterBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeadContainerBinding
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import news.list.Formats
import androidx.core.view.OneShotPreDrawListener

class NewsFeedViewHolder : BindingViewHolder {

    val adapter: NewsFeedAdapter
    /**
     * Set by the constructor from the binding class: 0 is the footer, 1 the head container and 2
     * the article. These differ from the adapter's view types for the same rows, which are 5, 2
     * and 0.
     */
    val layoutType: Int

    // --- 第1个构造函数 ---
    constructor(adapter: NewsFeedAdapter, binding: ItemNewsListItemBinding) : super(binding) {
        this.adapter = adapter
        this.layoutType = 2 // 标记为类型 2: 新闻列表项
    }

    // --- 第2个构造函数 ---
    constructor(adapter: NewsFeedAdapter, binding: ViewWebHomeHeadContainerBinding) : super(binding) {
        this.adapter = adapter
        this.layoutType = 1 // 标记为类型 1: 头部容器
    }

    // --- 第3个构造函数 ---
    constructor(adapter: NewsFeedAdapter, binding: ViewWebHomeFooterBinding) : super(binding) {
        this.adapter = adapter
        this.layoutType = 0 // 标记为类型 0: 底部页脚
    }



    override fun bind(item: Any) {
        // 使用 layoutType 来判断绑定逻辑
        when (layoutType) {

            0 -> { // Footer 页脚的绑定逻辑
                item as ListItem
                // A footerHeight of 0 or less keeps the inflated height; requestLayout makes a new
                // positive height take effect.
                if (adapter.footerHeight > 0) {
                    val footerBinding = binding as ViewWebHomeFooterBinding
                    footerBinding.root.layoutParams.height = adapter.footerHeight
                    footerBinding.root.requestLayout()
                }
            }
            1 -> { // Head 头部大容器的绑定逻辑
                item as ListItem
                val container = adapter.footerContainer
                // With no container the head row stays empty; if the container already sits in
                // this head container, neither branch runs, so rebinding does not add it twice.
                if (container != null) {
                    // A view can only have one parent, so the container is removed from any other
                    // parent before being added.
                    if (container.parent == null) {
                        (binding as ViewWebHomeHeadContainerBinding).headContainer.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else if (container.parent != (binding as ViewWebHomeHeadContainerBinding).headContainer) {
                        val parent =container.parent as ViewGroup
                        parent.removeView(container)
                        binding.headContainer.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            else -> { // 默认为新闻列表项的绑定逻辑 (使用 ViewHolder)
                // An article row needs a NewsArticle; any other item makes the cast throw.
                val mo = item as ListItem
                val news = mo as NewsArticle
                // Matches only the final adapter position, so the callback fires each time the
                // last row binds, rebinds included.
                if (layoutPosition == adapter.itemCount - 1) {
                    adapter.onLastItemBound?.invoke()
                }

                var ctx: Any?=null
                val itemBinding = binding as ItemNewsListItemBinding

                // ctx is the row's context; it is cast back to Context for each Glide and color
                // call below.
                ctx=itemBinding.root.context

                // Reset on every bind because the no-cover branch lowers it to 2 and holders are
                // reused.
                itemBinding.thirdText.maxLines = 3
                // A tap on the row goes to the feed's owner with the row's position.
                itemBinding.root.setOnClickListener { adapter.onItemClick?.invoke(it, bindingAdapterPosition) }
                itemBinding.thirdText.text = news.title //标题

                val pic = news.iconUrl
                // A null or empty icon URL clears any Glide request on the image, so a reused row
                // drops the old icon, and fills it with the page background color.
                if (pic==null || pic.length == 0) {
                    Glide.with( ctx as Context).clear(itemBinding.image)
                    itemBinding.image.setBackgroundResource(R.color.global_page_bg)
                } else {
                    try {
                        Glide.with( ctx as Context).load(news.iconUrl).into(itemBinding.image)
                    }catch (t:Throwable){
                        itemBinding.image.setBackgroundResource(R.color.global_page_bg)
                    }

                }

                val source=news.source
                itemBinding.firstText.text = source

                // Shown after the source as a separator dot plus the publish time formatted by
                // Formats.
                val date =   " " + "·" + " " + Formats.formatTime(news.publishTime, ctx  as Context)
                itemBinding.secondText.text = date
                // Read rows use news_title_read for the title and news_icon_tv_read for source and
                // time; unread rows use news_title_unread for the title and news_title_read for
                // source and time.
                itemBinding.thirdText.setTextColor(ContextCompat.getColor(ctx  as Context, if (news.isRead) R.color.news_title_read else R.color.news_title_unread))
                itemBinding.firstText.setTextColor(ContextCompat.getColor(ctx  as Context, if (news.isRead) R.color.news_icon_tv_read else R.color.news_title_read))
                itemBinding.secondText.setTextColor(ContextCompat.getColor( ctx  as Context, if (news.isRead) R.color.news_icon_tv_read else R.color.news_title_read))
                val type = news.type
                // Type 3 gets the video badge and type 4 the image-layer badge; every other type
                // hides it, which also clears a badge left from a reused row.
                when (type) {
                    3 -> {

                        itemBinding.badge.setImageResource(R.drawable.vector_news_video)
                        itemBinding.badge.visibility = View.VISIBLE
                    }
                    4 -> {

                        itemBinding.badge.setImageResource(R.drawable.ic_img_layer_white)
                        itemBinding.badge.visibility = View.VISIBLE
                    }
                    else -> itemBinding.badge.visibility = View.GONE
                }




                val icon = news.coverUrl
                // Without a cover URL, types 3 and 4 keep the cover view visible but load nothing
                // into it; other types hide it and shorten the title to 2 lines. The ratio image
                // is hidden in both cases.
                if (icon.isEmpty()) {
                    if (3 == news.type || news.type == 4) {
                        itemBinding.coverImage.visibility = View.VISIBLE
                    } else {
                        itemBinding.coverImage.visibility = View.GONE
                        itemBinding.thirdText.maxLines = 2
                    }

                    itemBinding.endIcon.visibility = View.GONE

                } else {
                    itemBinding.coverImage.visibility = View.VISIBLE
                    val ratio = news.imageRatio
                    // A ratio of 1.0 or less takes the narrow ratio-image path, for example 0.75;
                    // a null ratio or one above 1.0, such as 1.5, takes the large centerCrop cover
                    // path.
                    if (!(ratio ==null|| ratio > 1.00f)) {
                        itemBinding.endIcon.visibility = View.VISIBLE
                        // Clears the drawable so a reused row does not show the previous ratio
                        // image while the new one loads.
                        itemBinding.endIcon.setImageDrawable(null)
                        try {

                          // The same cover URL is also loaded into coverImage with
                          // CoverTransformation and listener kind 0, so a failure here hides
                          // endIcon too.
                          Glide.with(ctx  as Context)
                                .load(news.coverUrl)
                                .placeholder(ColorDrawable(ContextCompat.getColor( ctx  as Context, R.color.global_page_bg)))
                                .error(ColorDrawable(ContextCompat.getColor( ctx  as Context, R.color.global_page_bg)))
                                .apply(RequestOptions.bitmapTransform(NewsImageOption()))
                                .listener(NewsImageListener(itemBinding, 0))
                                .into(itemBinding.coverImage)
                            }catch (t:Throwable){

                            }

                        // Waits until endIcon is measured, so its height is known, then sets width
                        // = height × ratio. For example, height 90 px and ratio 0.75 give 67.5,
                        // which toInt truncates to 67. It then loads the image with listener kind
                        // 1.
                        OneShotPreDrawListener.add(itemBinding.endIcon ) {

                            // 按图片宽高比设置比例图的宽度
                            val param = itemBinding.endIcon.layoutParams
                            param.width = ((itemBinding.endIcon.height* ratio).toInt())
                            itemBinding.endIcon.layoutParams = param

                            Glide.with( ctx  as Context)
                                .load(news.coverUrl)
                                .placeholder(ColorDrawable(ContextCompat.getColor( ctx  as Context, R.color.global_page_bg)))
                                .apply(RequestOptions.bitmapTransform(NewsImageOption()))
                                .error(ColorDrawable(ContextCompat.getColor( ctx  as Context, R.color.global_page_bg)))
                                .listener(NewsImageListener(itemBinding, 1))
                                .into(itemBinding.endIcon)
                        }
                    } else {
                        // Large-cover path: the ratio image is hidden and the cover is
                        // center-cropped, with cover_image_bg as both placeholder and error image.
                        itemBinding.endIcon.visibility = View.GONE
                        try {
                            // 封面大图
                            Glide.with(ctx  as Context)
                                .load(news.coverUrl)
                                .centerCrop()
                                .placeholder(R.drawable.cover_image_bg)
                                .error(R.drawable.cover_image_bg)
                                .into(itemBinding.coverImage)

                        }catch (t:Throwable){

                        }

                    }


                }

            }
        }
    }
}
