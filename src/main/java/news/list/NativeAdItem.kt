/*
 * Ad slot row of type 1; shown records that a load was started.
 */
package news.list

class NativeAdItem : NewsListItem() {
  var shown: Boolean = false

  override val itemType: Int
    get() = 1
}
