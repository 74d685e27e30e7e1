package app.focus

/** The QR scanner screen as its callbacks drive it. */
interface FocusHost {
    /** Shows the torch button for a CameraX torch state (TorchState.ON or OFF). */
    fun updateTorchState(state: Int)

    /** Turns the torch on or off. */
    fun toggleTorch()

    /** Lets the user pick a picture to scan. */
    fun openGallery()
}
