package app.data

/** Holds the driver that a database's connections are opened with. */
class DriverHolder(@JvmField val driver: Any?)
