package app.route

/** The stored user data as JSON, imported from this package by TaskRunnable. */
typealias UserDataJson = org.json.JSONObject
