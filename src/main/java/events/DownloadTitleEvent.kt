package events

/** Posted when a finished download's file name is known: the title to show. */
class DownloadTitleEvent(@JvmField val title: String = "")
