package app.api.model

/**
 * The reply of /api-v8/setup/downloadWebsite/seek (下载网站列表). No caller reads or sets its keys yet, so it has no fields.
 */
class DownloadWebsiteResponse
