// Stand-in for the ML Kit barcode scanner (com.google.mlkit:barcode-scanning), which can't be had:
// it hands the picture to ZXing (com.google.zxing:core, served), which reads QR codes and the
// common barcodes from its pixels. Written from FocusVM, its one caller.
package scanner

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object QrReader {
    /** The text of the first QR code or barcode in [bitmap], or null when none is found. */
    @JvmStatic
    fun read(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            null
        }
    }
}
