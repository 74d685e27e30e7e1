package app.news.model

import app.data.NewsArticle

/**
 * A slot defaults to slot 1, with no article, an empty position id, and hidden.
 */
class NewsAdSlot {
  var slot: Int = 1
  var news: NewsArticle? = null
  var positionId = ""
  var visible: Boolean = false
  var preview: Boolean = false

  constructor()

  constructor(slot: Int) {
    this.slot = slot
  }

  /**
   * Preview slots always use slot 5 and a fixed native ad position id.
   */
  constructor(preview: Boolean) {
    slot = 5
    positionId = "ADS_News_preview_native"
    this.preview = preview
  }

  /**
   * A related-article row of the mid page.
   */
  constructor(news: NewsArticle) : this(news, ARTICLE)

  constructor(news: NewsArticle, slot: Int) {
    this.slot = slot
    this.news = news
  }

  companion object {
    /** The slot of a plain article row (0 and 1 are the opened article's own rows). */
    const val ARTICLE = 2
  }
}
