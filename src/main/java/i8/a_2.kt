package i8

import android.graphics.Bitmap
import android.media.Image
import vision.InputImage

/** The frame to read codes from, under the name the frame analysis uses. */
typealias a_2 = InputImage

/** A frame from a decoded JPEG, already turned upright. */
fun a_2(bitmap: Bitmap): InputImage = InputImage.fromBitmap(bitmap, 0)

/** A YUV frame of [width] x [height] that needs [rotation] degrees to be upright. */
@Suppress("UNUSED_PARAMETER")
fun a_2(image: Image, width: Int, height: Int, rotation: Int): InputImage = InputImage.fromMediaImage(image, rotation)
