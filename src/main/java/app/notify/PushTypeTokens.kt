package app.notify

import app.data.NewsArticle
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashSet

/** The ids of the news already pushed today (MMKV PUSH_SHOWED_POOL). */
class ShownIdsTypeToken : TypeToken<HashSet<Long>>()

/** The fetched news waiting to be pushed (MMKV PUSH_NEWS_POOL). */
class NewsPoolTypeToken : TypeToken<ArrayList<NewsArticle>>()
