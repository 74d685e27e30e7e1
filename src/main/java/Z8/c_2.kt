package Z8

/** OkDownload's per-task listener model, as the download listener's model creator returns it. */
typealias c_2 = com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model
