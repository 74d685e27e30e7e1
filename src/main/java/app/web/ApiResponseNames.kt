package app.web

import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.ApiService

/** The reply's payload (ApiResponse keeps the field private), as the web-page coroutines read it. */
val <T> ApiResponse<T>.data: T? get() = getData()

/** The API, as the web-page coroutines call it. */
fun ApiClient.getService(): ApiService = get()

/** The category's id (the one news requests take). */
val app.data.NewsCategory.id: Long get() = categoryId
