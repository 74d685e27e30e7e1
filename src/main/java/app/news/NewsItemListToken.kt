/*
 * Captures ArrayList<NewsCategory> as a Gson TypeToken so the element type survives erasure.
 */
package app.news

import app.data.NewsCategory
import java.util.ArrayList

internal class NewsItemListToken : com.google.gson.reflect.TypeToken<ArrayList<NewsCategory>>()
