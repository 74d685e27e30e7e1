/*
 * Wraps one NewsArticle as a list row of type 0; two rows have the same content when their
 * articles are equal.
 */
package news.list

import app.data.NewsArticle

class EntryItem(
  val entity: NewsArticle
) : NewsListItem() {
  override val itemType: Int
    get() = 0

  override fun isSameContent(other: Any?): Boolean {
    if (other !is EntryItem) return false
    return this.entity == other.entity
  }
}
