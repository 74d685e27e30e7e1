package common

/** Posted (by its class name on LiveEventBus) when the user signed in or out. */
class LoginEvent
