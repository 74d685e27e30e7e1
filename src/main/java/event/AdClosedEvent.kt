package event

/** App-open ad event posted on the bus under this class's name (StartActivity listens). */
class AdClosedEvent(val placement: String? = null)
