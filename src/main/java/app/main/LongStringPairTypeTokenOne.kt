/*
 * A Gson TypeToken capturing Pair<Long, String>, so the generic type survives erasure during
 * deserialization.
 */
package app.main

import com.google.gson.reflect.TypeToken

class LongStringPairTypeTokenOne : TypeToken<Pair<Long, String>>()
