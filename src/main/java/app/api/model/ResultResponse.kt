/*
 * Generic answer holding one result string, which starts out empty.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class ResultResponse {
    @SerializedName("result")
    private var result: String? = ""
}
