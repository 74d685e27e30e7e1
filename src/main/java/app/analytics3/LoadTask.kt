package app.analytics3

/** Posted on the event bus when the current tab finished loading a page (starts the video search). */
class LoadTask
