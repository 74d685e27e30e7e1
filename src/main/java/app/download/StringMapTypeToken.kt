/*
 * Gson TypeToken that captures the generic type Map<String, String>.
 */
package app.download

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
