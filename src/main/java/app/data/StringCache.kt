package app.data

/** The insert adapters by table number (0 is download_data), named so by the download DAO's constructor in HttpCall. */
typealias StringCache = EntityInsertAdapter
