package T3

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a URI loader from Glide's loader factory. */
interface u_2 {
    fun x(factory: MultiModelLoaderFactory): t_2
}
