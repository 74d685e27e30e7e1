/*
 * Base of the news list rows: two rows are the same item only when equal, and subclasses may widen
 * what counts as same content.
 */
package news.list

import app.data.ListItem
import app.recycler.SameContent
import app.recycler.SameItem

sealed class NewsListItem : SameItem, SameContent, ListItem {
  final override fun isSameItem(other: Any?): Boolean = this == other

  override fun isSameContent(other: Any?): Boolean {
    if (other !is NewsListItem) return false
    return this == other
  }
}
