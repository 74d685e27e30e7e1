package viewcompat

/** The view layout helper under the name some files import. */
typealias ViewCompatHelper = layout.ViewCompatHelper
