/*
 * A second Gson TypeToken whose captured type, Pair<Long, String>, matches
 * LongStringPairTypeTokenOne.
 */
package app.main

import com.google.gson.reflect.TypeToken

class LongStringPairTypeTokenTwo : TypeToken<Pair<Long, String>>()
