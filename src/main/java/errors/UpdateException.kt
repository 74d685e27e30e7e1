package errors

/** An in-app update failed; [errorCode] is the install error (-9 = the update service is not there). */
class UpdateException(@JvmField val errorCode: Int) : Exception("Install Error($errorCode)")
