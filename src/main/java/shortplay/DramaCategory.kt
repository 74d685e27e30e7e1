package shortplay

/** A drama category of the category filter. */
data class DramaCategory(val id: Long, val name: String = "")
