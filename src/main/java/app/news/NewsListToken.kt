package app.news

import app.data.NewsArticle
import java.util.ArrayList

/**
 * Empty subclass fixing ArrayList<NewsArticle> as the type for reading cached news.
 */
internal class NewsListToken : T7.a_2<ArrayList<NewsArticle>>()
