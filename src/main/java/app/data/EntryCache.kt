package app.data

/** The delete/update adapters by number (0 delete, 1 update download_data), named so by the download DAO's constructor in HttpCall. */
typealias EntryCache = EntityDeleteUpdateAdapter
