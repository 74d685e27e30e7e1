/*
 * Declares the Retrofit endpoints the app calls: configuration lookups, activation and login,
 * atmosphere data, uploads, news, and the sync of bookmarks, history, shortcuts and searches.
 * Methods come in three shapes. Some return a retrofit2 Call that sends nothing until the caller
 * executes or enqueues it, some return a kotlinx Flow, and suspend functions return the decoded
 * body directly. Many paths are declared more than once, under different names or return shapes,
 * so a change to one endpoint's path or body must be repeated in each of its declarations. Every
 * method is a POST except updateUrl, which is a PUT.
 */
package app.api.model

import kotlinx.coroutines.flow.Flow as k
import app.data.NewsArticle
import app.http.EmptyRequest
import retrofit2.Call as ApiCall
import app.news.model.NewsPage
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segments the base URL has. A base ending in /x/ still sends requests to
 * /api-v8/... at the root.
 */
interface ApiService {

    /**
     * The only Call here that reports a token. The answer decodes into ResultResponse like the
     * other dispatch calls.
     */
    @POST("/api-v8/certification/informToken")
    fun informToken(@Body request: InformTokenRequest): ApiCall<ApiResponse<ResultResponse>>

    /**
     * Same path and body as activateProgramCall and reportActivation. Only the return shape
     * differs, so keep the three in step.
     */
    @POST("/api-v8/program/activate")
    fun activateProgram(@Body request: ActivateProgramRequest): k<ApiResponse<ActivateProgramResponse>>


    /**
     * 激活
     */
    @POST("/api-v8/program/activate")
    fun activateProgramCall(@Body request: ActivateProgramRequest): ApiCall<ApiResponse<ActivateProgramResponse>>

    /**
     * 第三方授权登陆
     */
    @POST("/api-v8/certification/login")
    fun loginCertification(@Body request: LoginRequest): k<ApiResponse<ActivateProgramResponse>>

    /**
     * 登出
     */
    @POST("/api-v8/certification/logout")
    fun logout(@Body request: EmptyRequest): ApiCall<ApiResponse<ResultResponse>>

    /**
     * 获取版本信息
     */
    @POST("/api-v8/setup/appVersion/seek")
    fun seekAppVersion(@Body request: EmptyRequest): k<ApiResponse<AppVersionResponse>>

    /**
     * 更新文件至远程
     * @param url 更新至远程的链接
     */
    @PUT
    fun updateUrl(@Url url: String, @Header("Authorization") authorization: String, @Body requestBody: EmptyRequest): ApiCall<Void?>

    /**
     * 获取网站配置
     */
    @POST("/api-v8/setup/website/seek")
    fun seekWebsites(@Body request: EmptyRequest): k<ApiResponse<WebsiteResponse>>

    /**
     * 获取全局配置
     */
    @POST("/api-v8/setup/globalSettings")
    fun seekGlobalSettings(@Body request: EmptyRequest): k<ApiResponse<GlobalSettingsResponse>>

    /**
     * Call form of the alerts lookup. seekAlertList posts the same AtmosphereRequest to the same
     * path but returns a Flow.
     */
    @POST("/api-v8/atmosphere/alerts")
    fun seekAlerts(@Body request: AtmosphereRequest): ApiCall<ApiResponse<AlertResponse>>

    @POST("/api-v8/atmosphere/alerts")
    fun seekAlertList(@Body request: AtmosphereRequest): k<ApiResponse<AlertResponse>>

    /**
     * Flow form of the facts lookup. seekAtmosphereFactsCall sends the same request and returns a
     * Call.
     */
    @POST("/api-v8/atmosphere/facts")
    fun seekAtmosphereFacts(@Body request: AtmosphereRequest): k<ApiResponse<FactsResponse>>

    @POST("/api-v8/atmosphere/facts")
    fun seekAtmosphereFactsCall(@Body request: AtmosphereRequest): ApiCall<ApiResponse<FactsResponse>>

    /**
     * The backdrop lookup sends no fields, only an EmptyRequest. seekBackdropCall is its Call
     * form.
     */
    @POST("/api-v8/atmosphere/backdrop")
    fun seekBackdrop(@Body request: EmptyRequest): k<ApiResponse<BackdropResponse>>

    @POST("/api-v8/atmosphere/backdrop")
    fun seekBackdropCall(@Body request: EmptyRequest): ApiCall<ApiResponse<BackdropResponse>>

    /**
     * 拉取启动屏
     */
    @POST("/api-v8/atmosphere/startScreen")
    fun seekStartScreen(@Body request: AtmosphereRequest): k<ApiResponse<StartScreenResponse>>

    /**
     * 获取广告标签列表
     */
    @POST("/api-v8/setup/promotionPosition/seek")
    fun seekPromotionPositions(@Body request: EmptyRequest): k<ApiResponse<PromotionPositionResponse>>

    /**
     * 获取下载网站列表
     */
    @POST("/api-v8/setup/downloadWebsite/seek")
    fun seekDownloadWebsites(@Body request: EmptyRequest): k<ApiResponse<DownloadWebsiteResponse>>

    /**
     * 获取域名白名单
     */
    @POST("/api-v8/setup/domainWhiteList/seek")
    fun seekDomainWhiteList(@Body request: EmptyRequest): k<ApiResponse<DomainWhiteListResponse>>

    /**
     * 获取广告拦截白名单
     */
    @POST("/api-v8/setup/adbWhiteList/seek")
    fun seekAdbWhiteList(@Body request: EmptyRequest): k<ApiResponse<DomainWhiteListResponse>>

    /**
     * Token request for the resourceUpload endpoints. The answer decodes into UploadTokenResponse.
     */
    @POST("/api-v8/resourceUpload/seekToken")
    fun seekUploadToken(@Body request: SeekTokenRequest): k<ApiResponse<UploadTokenResponse>>

    @POST("/api-v8/zenLink/study")
    fun studyZenLink(@Body request: StudyRequest): k<ApiResponse<StudyResponse>>

    @POST("/api-v8/resourceUpload/uploadDone")
    fun dispatchUploadDone(@Body request: UploadDoneRequest): k<ApiResponse<ResultResponse>>

    /**
     * Returns a Call whose answer decodes into PackageListResponse, which holds a package id and a
     * list of strings.
     */
    @POST("/api-v8/promotion/dotBlacklist/seek")
    fun seekDotBlacklist(@Body requestBody: EmptyRequest): ApiCall<ApiResponse<PackageListResponse>>

    /**
     * 上报错误网址
     */
    @POST("/api-v8/userRecord/dispatch/errorUrl")
    fun dispatchErrorUrl(@Body request: ErrorUrlRequest): k<ApiResponse<ResultResponse>>

    /**
     * 上报adb错误网址
     */
    @POST("/api-v8/userRecord/dispatch/adbError")
    fun dispatchAdbError(@Body request: AdbErrorRequest): k<ApiResponse<ResultResponse>>

    /**
     * Decodes into the generic PagedResult of NewsArticle. The other news lookups use NewsPage or
     * their own response classes instead.
     */
    @POST("/api-v8/newsCenter/trendRecords")
    fun seekTrendRecords(@Body request: EmptyRequest): k<ApiResponse<PagedResult<NewsArticle>>>

    /**
     * The body names a category id and an optional token, and the answer is a NewsPage.
     */
    @POST("/api-v8/newsCenter/seekByCategoryV2")
    fun seekCategoryNews(@Body request: CategoryNewsRequest): k<ApiResponse<NewsPage>>

    /**
     * 拉取热点新闻（新版）
     */
    @POST("/api-v8/newsCenter/topNewsSeekV2")
    fun seekTopNewsV2(@Body request: TopNewsV2Request): k<ApiResponse<NewsPage>>

    /**
     * 拉取热点新闻
     */
    @POST("/api-v8/newsCenter/topNewsSeek")
    fun seekTopNews(@Body request: TopNewsRequest): k<ApiResponse<NewsPage>>

    /**
     * 获取详情新闻
     */
    @POST("/api-v8/newsCenter/seekNewsDetail")
    fun seekNewsDetail(@Body request: NewsIdRequest): k<ApiResponse<NewsDetailResponse>>

    /**
     * 获取收藏记录
     */
    @POST("/api-v8/userRecord/bookmark/seek")
    fun seekBookmarks(@Body request: PagedTimeRequest): ApiCall<ApiResponse<BookmarkResponse>>

    /**
     * The userRecord dispatch and seek methods from here down return Calls. Each is declared again
     * below under a get or post name, with the same path, body and response type.
     */
    @POST("/api-v8/userRecord/bookmark/dispatch")
    fun dispatchBookmark(@Body request: BookmarkDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    @POST("/api-v8/userRecord/browsingHistory/dispatch")
    fun dispatchBrowsingHistory(@Body request: BrowsingHistoryDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    /**
     * The seek methods in this group take a PagedTimeRequest, whose start time and page number are
     * both optional.
     */
    @POST("/api-v8/userRecord/browsingHistory/seek")
    fun seekBrowsingHistory(@Body request: PagedTimeRequest): ApiCall<ApiResponse<BrowsingHistoryResponse>>

    @POST("/api-v8/userRecord/shortcutBookmark/dispatch")
    fun dispatchShortcutBookmark(@Body request: ShortcutDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    @POST("/api-v8/userRecord/shortcutBookmark/seek")
    fun seekShortcutBookmarks(@Body request: PagedTimeRequest): ApiCall<ApiResponse<ShortcutBookmarkResponse>>

    @POST("/api-v8/userRecord/searchHistory/dispatch")
    fun dispatchSearchHistory(@Body request: SearchHistoryDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    @POST("/api-v8/userRecord/searchHistory/seek")
    fun seekSearchHistory(@Body request: PagedTimeRequest): ApiCall<ApiResponse<SearchHistoryResponse>>

    /**
     * Feedback comes back as a Flow, unlike the userRecord calls above it, which return Calls.
     */
    @POST("/api-v8/userRecord/feedbackDispatch")
    fun dispatchFeedback(@Body request: FeedbackRequest): k<ApiResponse<ResultResponse>>

    /**
     * The request lists news ids to exclude. getRecommendNews below posts to the same path with
     * the same types.
     */
    @POST("/api-v8/newsCenter/newsRecommendSeek")
    fun seekRecommendedNews(@Body request: NewsRecommendRequest): ApiCall<ApiResponse<TrendRecordsResponse>>

    /**
     * The suspend functions from here on return the ApiResponse itself. With Retrofit, a non-2xx
     * reply makes the call throw instead of returning.
     */
    @POST("/api-v8/newsCenter/historyToday/seek")
    suspend fun seekHistoryToday(@Body request: TokenRequest): ApiResponse<RecordsResponse>

    /**
     * Detail lookups take a NewsIdRequest carrying one news_id.
     */
    @POST("/api-v8/newsCenter/historyToday/seekDetail")
    suspend fun seekHistoryTodayDetail(@Body request: NewsIdRequest): ApiResponse<DetailResponse>

    /**
     * Past entries are chosen by the date_index_max in PastDateRequest. The answer has the same
     * RecordsResponse shape as seekHistoryToday.
     */
    @POST("/api-v8/newsCenter/historyToday/seekPast")
    suspend fun seekPastHistoryToday(@Body request: PastDateRequest): ApiResponse<RecordsResponse>

    /**
     * Two methods post to seekCurrent. This one sends an EmptyRequest and decodes
     * CurrentHistoryResponse. seekCurrentHistoryDetail sends a TokenRequest and decodes
     * DetailResponse.
     */
    @POST("/api-v8/newsCenter/historyToday/seekCurrent")
    fun seekCurrentHistoryToday(@Body request: EmptyRequest): ApiCall<ApiResponse<CurrentHistoryResponse>>

    @POST("/api-v8/newsCenter/historyToday/seekCurrent")
    suspend fun seekCurrentHistoryDetail(@Body request: TokenRequest): ApiResponse<DetailResponse>

    /**
     * Each short-video call decodes into RecordsResponse, which carries media info and a token
     * along with the records.
     */
    @POST("/api-v8/newsCenter/shortVideo/seek")
    suspend fun seekShortVideos(@Body request: TokenRequest): ApiResponse<RecordsResponse>

    /**
     * MediaSeekRequest carries the media id and a token.
     */
    @POST("/api-v8/newsCenter/shortVideo/seekMedia")
    suspend fun seekShortVideoMedia(@Body request: MediaSeekRequest): ApiResponse<RecordsResponse>

    /**
     * seekAdvice below posts the same AdviceRequest to this path.
     */
    @POST("/api-v8/newsCenter/shortVideo/seekAdvice")
    suspend fun seekShortVideoAdvice(@Body request: AdviceRequest): ApiResponse<RecordsResponse>

    // The names below are the ones the sync, login and news callers use; each is the same
    // endpoint as the seek/dispatch method above it is named after.

    /** The same endpoint as [seekBookmarks]. */
    @POST("/api-v8/userRecord/bookmark/seek")
    fun getBookmarks(@Body request: PagedTimeRequest): ApiCall<ApiResponse<BookmarkResponse>>

    /** The same endpoint as [dispatchBookmark]. */
    @POST("/api-v8/userRecord/bookmark/dispatch")
    fun postBookmarks(@Body request: BookmarkDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    /** The same endpoint as [seekBrowsingHistory]. */
    @POST("/api-v8/userRecord/browsingHistory/seek")
    fun getBrowsingHistory(@Body request: PagedTimeRequest): ApiCall<ApiResponse<BrowsingHistoryResponse>>

    /** The same endpoint as [dispatchBrowsingHistory]. */
    @POST("/api-v8/userRecord/browsingHistory/dispatch")
    fun postBrowsingHistory(@Body request: BrowsingHistoryDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    /** The same endpoint as [seekShortcutBookmarks]. */
    @POST("/api-v8/userRecord/shortcutBookmark/seek")
    fun getShortcuts(@Body request: PagedTimeRequest): ApiCall<ApiResponse<ShortcutBookmarkResponse>>

    /** The same endpoint as [dispatchShortcutBookmark]. */
    @POST("/api-v8/userRecord/shortcutBookmark/dispatch")
    fun postShortcuts(@Body request: ShortcutDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    /** The same endpoint as [seekSearchHistory]. */
    @POST("/api-v8/userRecord/searchHistory/seek")
    fun getSearchHistory(@Body request: PagedTimeRequest): ApiCall<ApiResponse<SearchHistoryResponse>>

    /** The same endpoint as [dispatchSearchHistory]. */
    @POST("/api-v8/userRecord/searchHistory/dispatch")
    fun postSearchHistory(@Body request: SearchHistoryDispatchRequest): ApiCall<ApiResponse<ResultResponse>>

    /** The same endpoint as [seekRecommendedNews]. */
    @POST("/api-v8/newsCenter/newsRecommendSeek")
    fun getRecommendNews(@Body request: NewsRecommendRequest): ApiCall<ApiResponse<TrendRecordsResponse>>

    /** The same endpoint as [loginCertification]; the answer carries the user and the login token. */
    @POST("/api-v8/certification/login")
    fun login(@Body request: LoginRequest): k<ApiResponse<UserSession>>

    /** The same endpoint as [dispatchErrorUrl]. */
    @POST("/api-v8/userRecord/dispatch/errorUrl")
    fun reportErrorUrl(@Body request: ErrorUrlRequest): k<ApiResponse<ResultResponse>>

    /** The same endpoint as [seekShortVideoAdvice]. */
    @POST("/api-v8/newsCenter/shortVideo/seekAdvice")
    suspend fun seekAdvice(@Body request: AdviceRequest): ApiResponse<RecordsResponse>

    /** The same endpoint as [seekDomainWhiteList], with a raw JSON body (the paging start time). */
    @POST("/api-v8/setup/domainWhiteList/seek")
    fun seekDomainWhiteList(@Body body: okhttp3.RequestBody): k<ApiResponse<DomainWhiteListResponse>>

    /** The same call as [activateProgram]. */
    @POST("/api-v8/program/activate")
    fun reportActivation(@Body request: ActivateProgramRequest): k<ApiResponse<ActivateProgramResponse>>
}
