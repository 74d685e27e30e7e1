package app.webstore

/** The same adapter, imported from this package by MultiActionLambda. */
typealias DetailAdapter = web.recommend.adapter.DetailAdapter
