package cea

/** The same class: the track output closed captions are written to. */
typealias CaptionOutput = androidx.media3.extractor.TrackOutput
