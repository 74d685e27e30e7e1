package adapter

/** A BRVAH list adapter, as its click dispatchers name it. */
typealias ItemAdapter = com.chad.library.adapter4.BaseQuickAdapter<*, *>
