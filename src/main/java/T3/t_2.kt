package T3

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Loads content: URIs through the fetcher that [fetcherFor] makes for each one. */
interface t_2 {
    fun fetcherFor(uri: Uri): DataFetcher<*>
}
