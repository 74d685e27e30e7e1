package app.download

/**
 * A fixed subclass keeps the full Map<String, String> type argument available at runtime for the
 * header parsing.
 */
class HeaderMapType : T7.a_2<Map<String, String>>()
