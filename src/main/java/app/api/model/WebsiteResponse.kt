package app.api.model

/**
 * The reply of /api-v8/setup/website/seek (网站配置). No caller reads or sets its keys yet, so it has no fields.
 */
class WebsiteResponse
