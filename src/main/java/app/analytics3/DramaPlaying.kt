package app.analytics3

/** Posted on the event bus (under this class's name) when a drama starts playing. */
class DramaPlaying
