package app.analytics3

/** Asks the detected-videos sheet to rebind its rows. */
class ScanEvent
