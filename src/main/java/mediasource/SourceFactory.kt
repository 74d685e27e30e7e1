package mediasource

import androidx.media3.datasource.DataSource

/** Makes the data source a player reads one media item through. */
interface SourceFactory : DataSource.Factory {
    override fun createDataSource(): MediaDataSource
}
