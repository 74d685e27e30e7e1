package app.download

import com.google.gson.reflect.TypeToken

/**
 * A named subclass keeps the Map<String, String> type argument at runtime for Gson.
 */
class StringMapTypeToken2 : TypeToken<Map<String, String>>()
