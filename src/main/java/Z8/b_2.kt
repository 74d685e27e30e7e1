package Z8

/** OkDownload's per-task speed model (task and block speeds), as the download listener creates it. */
typealias b_2 = com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel
