package Q8

/** OkDownload's end cause (completed, error, canceled, ...), named from this package by the download listener. */
typealias a_2 = com.liulishuo.okdownload.core.cause.EndCause
