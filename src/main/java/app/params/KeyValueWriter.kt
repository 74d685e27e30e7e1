package app.params

/** Something that takes string pairs one at a time (request parameters, a JSON object being filled). */
fun interface KeyValueWriter {
    fun put(key: String, value: String)
}
