package app.download

/** The file-name helpers, used unqualified by DownloadStarter and MediaTypes. */
typealias PathUtils = util.PathUtils
