package support

/** Names the work item that an event is about. */
class WorkInfoHolder(@JvmField val workId: String)
