package mediasource

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import network.RequestOptions

/**
 * An HTTP data source that gives up connecting after [connectTimeoutMs] and reading after
 * [readTimeoutMs], and sends [requestOptions]' headers with every request.
 */
class HttpMediaSource private constructor(
    @JvmField val connectTimeoutMs: Int,
    @JvmField val readTimeoutMs: Int,
    @JvmField val requestOptions: RequestOptions,
    source: DataSource
) : MediaDataSource, DataSource by source {
    constructor(connectTimeoutMs: Int, readTimeoutMs: Int, requestOptions: RequestOptions) : this(
        connectTimeoutMs,
        readTimeoutMs,
        requestOptions,
        DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(connectTimeoutMs)
            .setReadTimeoutMs(readTimeoutMs)
            .setDefaultRequestProperties(requestOptions.properties.snapshot)
            .createDataSource()
    )
}
