package app.source

/** An adapter whose rows all take a full grid row (BRVAH's marker). */
typealias FullSpanAdapter = com.chad.library.adapter4.fullspan.FullSpanAdapterType
