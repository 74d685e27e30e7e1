package app.item

/** The callback bundle under the name some files import. */
typealias ItemActionCallback = common.ItemActionCallback
