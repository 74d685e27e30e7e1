/*
 * Each field is a fixed array of Manifest.permission strings, and a caller reads the array for a
 * group from the field of that name. As @JvmField, every array is a plain static field for Java
 * code, with no getter. Arrays are mutable, so writing into one would change it for every later
 * caller.
 */
package app.util2

import android.Manifest

/**
 * The runtime permissions that each permission group name stands for, as the web client expands
 * a group name ("LOCATION", "CAMERA", ...) before checking which of them the app declares.
 */
object PermissionGroups {
    @JvmField
    val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmField
    val SENSORS = arrayOf(Manifest.permission.BODY_SENSORS)

    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val SMS = arrayOf(
        Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS
    )

    /**
     * READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS exist only on newer Android versions, and older
     * systems do not know them.
     */
    @JvmField
    val PHONE = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
        Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ANSWER_PHONE_CALLS
    )

    @JvmField
    val ACTIVITY_RECOGNITION = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)

    @JvmField
    val CONTACTS = arrayOf(
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS
    )

    @JvmField
    val CALENDAR = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmField
    val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
}
