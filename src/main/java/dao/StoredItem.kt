package dao

import filetype.ItemType

/** A stored file or folder, as ItemComparator kind 3 sorts it. */
interface StoredItem {
    val type: ItemType
}
