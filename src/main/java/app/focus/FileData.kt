package app.focus

/**
 * The state of the scanner's frame analysis that a frame is analysed under (the fields that
 * CameraX keeps package-private in its analyzer): [attached] while the analysis runs (a frame of a
 * detached analysis fails), [outputRotationEnabled] when frames arrive already upright (the frame
 * then carries 0 degrees), else [relativeRotation] is the rotation that makes them upright.
 */
class FileData(
    @JvmField var attached: Boolean,
    @JvmField var outputRotationEnabled: Boolean,
    @JvmField var relativeRotation: Int,
)
