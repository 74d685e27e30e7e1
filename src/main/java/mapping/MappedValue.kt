package mapping

/** A value produced by a [functional.ObjectFunction]. */
interface MappedValue
