package T3

/** Glide's factory of model loaders, imported from this package by DelegatingHandler. */
typealias A_2 = com.bumptech.glide.load.model.MultiModelLoaderFactory
