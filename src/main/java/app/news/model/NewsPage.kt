/*
 * Gson-mapped page of news articles with an optional token; articles is a read-write alias of
 * records.
 */
package app.news.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

data class NewsPage(
  @SerializedName("records")
  var records: List<NewsArticle>,
) {
  @SerializedName("token")
  val token: String? = null

  /** [records] under the name the home page's news reader uses. */
  var articles: List<NewsArticle>
    get() = records
    set(value) {
      records = value
    }

  /**
   * Written out so that token also counts, which a data class would leave out because token is not
   * a constructor property.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NewsPage) {
      return false
    }
    if (records != other.records) {
      return false
    }
    if (token != other.token) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = records.hashCode() * 31 + (token?.hashCode() ?: 0)

  override fun toString(): String = ""
}
