package camera2

/** Lists the device's cameras and opens one by id. */
interface CameraFactory {
    val availableCameraIds: Set<String>

    fun getCamera(id: String): Any?
}
