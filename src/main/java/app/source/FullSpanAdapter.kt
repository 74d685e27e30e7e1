package app.source

/** Marks an adapter whose rows take the whole width of a grid. */
interface FullSpanAdapter
