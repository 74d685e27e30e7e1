package ml

/** One use of an on-device model: its [name], the [version] of its rules and where they are ([ruleUrl]). */
class ModelTask(@JvmField val name: String, @JvmField val version: Int, @JvmField val ruleUrl: String?)
