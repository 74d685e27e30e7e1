/*
 * Request body for past history entries, keyed by date_index_max.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class PastDateRequest(@field:SerializedName("date_index_max") private val dateIndexMax: Long)
