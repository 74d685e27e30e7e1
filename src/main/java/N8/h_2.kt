package N8

/** OkDownload's speed calculator, named from this package by the download listener. */
typealias h_2 = com.liulishuo.okdownload.SpeedCalculator
