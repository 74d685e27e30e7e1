package backendfactory

import transport.EventPayload

/** A backend that sends events; [decorate] adds what it needs to an event before it is queued. */
interface TransportBackendFactory {
    fun decorate(payload: EventPayload): EventPayload
}
