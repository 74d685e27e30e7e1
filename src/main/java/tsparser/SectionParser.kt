package tsparser

/** Gathers the packets of one PID into whole sections and hands each to [reader]. */
class SectionParser(@JvmField val reader: StreamListener)
