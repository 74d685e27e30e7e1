/*
 * Gson type token for the type Any?.
 */
package app.util2

class DefaultResultHolder :
  com.google.gson.reflect.TypeToken<Any?>()
