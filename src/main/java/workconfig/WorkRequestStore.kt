package workconfig

import androidx.work.Configuration

/** The WorkManager configuration that the schedulers run with. */
class WorkRequestStore(@JvmField val configuration: Configuration)
