package captions

import cea.CaptionOutput

/** A reader of the captions carried in a video stream: the caption tracks it writes to. */
open class CaptionReader(@JvmField val outputs: Array<CaptionOutput>)
