package T3

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Makes the data fetcher of one local (content:) URI. */
interface F_2 {
    fun s(segmentInfo: Uri): DataFetcher<*>
}
