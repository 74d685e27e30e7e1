package app.analytics3

/** Posted on the event bus when the temperature unit setting changed. */
class WeatherUnitChangedEvent
