/*
 * Gson type token that lets stored header JSON parse as a Map<String, String>.
 */
package app.download

class HeaderMapType : com.google.gson.reflect.TypeToken<Map<String, String>>()
