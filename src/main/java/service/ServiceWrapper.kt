package service

import app.bridge.RequestExecutor

/** Wraps the executor that sends a service's requests. */
class ServiceWrapper(@JvmField val delegate: RequestExecutor)
