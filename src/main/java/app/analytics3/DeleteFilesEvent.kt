package app.analytics3

/** Posted on the event bus when [files] (cache entries) were deleted; screens showing them close. */
class DeleteFilesEvent(@JvmField val files: List<Any?>)
