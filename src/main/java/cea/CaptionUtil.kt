package cea

import androidx.media3.extractor.CeaUtil
import media.ParsableBytes

/** Writes CEA-608/708 caption data found in video streams to caption track outputs (media3's CeaUtil). */
object CaptionUtil {
    /** Reads the captions of one SEI message. */
    @JvmStatic
    fun consumeSei(timeUs: Long, buffer: ParsableBytes, outputs: Array<CaptionOutput>) {
        CeaUtil.consume(timeUs, buffer, outputs)
    }

    /** Reads caption data (cc_data) that is not wrapped in an SEI message. */
    @JvmStatic
    fun consumeCcData(timeUs: Long, buffer: ParsableBytes, outputs: Array<CaptionOutput>) {
        CeaUtil.consumeCcData(timeUs, buffer, outputs)
    }
}
