package N8

/** OkDownload's download task, named from this package by the download listener (DelegatingHandler.taskEnd). */
typealias f_2 = com.liulishuo.okdownload.DownloadTask
