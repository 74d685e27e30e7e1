package app.api.model

/**
 * The reply of /api-v8/atmosphere/startScreen (拉取启动屏). No caller reads or sets its keys yet, so it has no fields.
 */
class StartScreenResponse
