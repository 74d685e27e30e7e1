package ml

/**
 * The weights of an on-device model, by layer name. A weights file written under older layer
 * names is read through [KEY_MAPPING] (old name to the name used here); none are renamed now.
 */
class WeightModel(@JvmField val weights: Map<String, Tensor>) {
    init {
        require(weights.isNotEmpty()) { "no weights" }
    }

    operator fun get(name: String): Tensor? = weights[name]

    companion object {
        @JvmField
        val KEY_MAPPING: Map<String, String> = emptyMap()
    }
}
