package app.notify

import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.ApiService
import app.api.model.CurrentHistoryResponse
import app.api.model.NewsRecommendRequest
import app.api.model.TrendRecordsResponse
import app.data.NewsArticle
import app.http.EmptyRequest
import retrofit2.Call

/*
 * The names under which the news push (PushNewsNotifier) calls the news API and reads its
 * replies, mapped onto ApiService and the reply models.
 */

fun ApiClient.getService(): ApiService = get()

/** Today's "on this day" article. */
fun ApiService.getHistoryToday(request: EmptyRequest): Call<ApiResponse<CurrentHistoryResponse>> =
    seekCurrentHistoryToday(request)

fun ApiService.getRecommendNews(request: NewsRecommendRequest): Call<ApiResponse<TrendRecordsResponse>> =
    seekRecommendedNews(request)

/** The reply's payload (ApiResponse keeps the field private). */
val <T> ApiResponse<T>.data: T? get() = getData()

/** The recommended articles. */
val TrendRecordsResponse.newsList: ArrayList<NewsArticle>? get() = records

/** The article's summary line (its content text). */
val NewsArticle.description: String? get() = content
