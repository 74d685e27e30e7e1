/*
 * Captures ArrayList<NewsArticle> as a Gson TypeToken so the element type survives erasure.
 */
package app.news

import app.data.NewsArticle
import java.util.ArrayList

internal class NewsListToken : com.google.gson.reflect.TypeToken<ArrayList<NewsArticle>>()
