package functional

import mapping.MappedValue

/** Maps one object to a [MappedValue]. */
interface ObjectFunction {
    fun apply(input: Any?): MappedValue
}
