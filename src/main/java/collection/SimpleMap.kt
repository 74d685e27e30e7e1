package collection

/** AndroidX's small array map, imported from this package by AdEventRelay. */
typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
