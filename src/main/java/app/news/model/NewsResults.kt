/*
 * Gson-mapped holder of a "results" array of news articles; toString gives an empty string.
 */
package app.news.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

data class NewsResults(
  @SerializedName("results")
  val results: List<NewsArticle>,
) {
  override fun toString(): String = ""
}
