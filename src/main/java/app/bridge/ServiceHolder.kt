package app.bridge

/** Holds the executor that sends a service's requests. */
class ServiceHolder(@JvmField val delegate: RequestExecutor)
