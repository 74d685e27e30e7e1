package results

/** A value produced by a [transform.ValueFunction] mapping. */
interface MappedResult
