package T3

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** A URI loader whose fetchers come from [factory]. */
class G_2(@JvmField val factory: F_2) : t_2 {
    override fun fetcherFor(uri: Uri): DataFetcher<*> = factory.s(uri)
}
