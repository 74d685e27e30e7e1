package mediasource

import androidx.media3.datasource.DataSource

/** A player data source made by a [SourceFactory]. */
interface MediaDataSource : DataSource
