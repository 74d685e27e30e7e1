package app.analytics3

/** Posted on the event bus when the search panel and bottom bar must redraw their state. */
class RefreshBarsEvent
