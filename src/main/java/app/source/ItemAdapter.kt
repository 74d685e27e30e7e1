package app.source

/** A BRVAH list adapter, as the span lookup checks for its full-span rows. */
typealias ItemAdapter = com.chad.library.adapter4.BaseQuickAdapter<*, *>
