package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/**
 * Glide's fetcher of a local content uri, by [kind]: 0 an AssetFileDescriptor, 1 a
 * ParcelFileDescriptor, anything else an InputStream. (The callers build it under this name.)
 */
@Suppress("FunctionName")
fun a_2(resolver: ContentResolver, uri: Uri, kind: Int): DataFetcher<*> = when (kind) {
    0 -> AssetFileDescriptorLocalUriFetcher(resolver, uri)
    1 -> FileDescriptorLocalUriFetcher(resolver, uri)
    else -> StreamLocalUriFetcher(resolver, uri)
}
