package downloads

/** The date header of a group of downloads: the group's time in ms. */
class DownloadHeadItem(@JvmField val time: Long)
