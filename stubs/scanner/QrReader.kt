// Stand-in for the ML Kit barcode scanner (com.google.mlkit:barcode-scanning), which can't be had:
// the SDK's detector model is not on this machine, so it finds no code in any picture (a served
// decoder such as com.google.zxing:core would replace it). Written from FocusVM, its one caller.
package scanner

import android.graphics.Bitmap

object QrReader {
    /** The text of the first QR code or barcode in [bitmap], or null when none is found. */
    @JvmStatic
    fun read(bitmap: Bitmap): String? = null
}
