package trash

/**
 * One group of the cleaner's scan result (cache, apks, residue ...). [state] is 0 when nothing is
 * selected, 1 when part is, 2 when all is; [savedSize] is the part of [size] counted as selected.
 * [type] 1 takes the paths of entries of kind 1, type 3 those of every entry, other types go by
 * entry name.
 */
class Group {
    var name: String? = null
    var type = 0
    var state = 0
    var selected = false
    var size = 0L
    var savedSize = 0L
    var entries: MutableList<Entry>? = null

    /** One app or folder of a group. */
    class Entry {
        var kind = 0
        var name: String? = null
        var state = 0
        var checked = false
        var size = 0L
        var paths: List<String>? = null
        var details: MutableList<Detail>? = null
    }

    /** One file or file set of an entry: a single [path], or [paths]. */
    class Detail {
        var path: String? = null
        var paths: List<String>? = null
        var checked = false
        var size = 0L
    }
}
