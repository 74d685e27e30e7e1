/*
 * Answer to the dot blacklist lookup: a package id and a list of strings.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class PackageListResponse {
    @SerializedName("package_id")
    private var packageId: String? = null

    @SerializedName("list")
    val list: List<String>? = null
}
