package app.analytics3

/** The playlist parser has started resolving the qualities of a playlist. */
class ParseStartEvent
