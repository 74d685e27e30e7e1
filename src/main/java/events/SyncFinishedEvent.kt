package events

/** Posted when the account sync has finished. */
class SyncFinishedEvent()
