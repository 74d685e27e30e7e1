package app.drama

import shortplay.DramaCategory

/** One chip of the drama category filter: the category and whether it is selected. */
class DramaCategoryItem(@JvmField val category: DramaCategory, @JvmField val selected: Boolean)
