package blur

/** The blur transformation under the name some files import. */
typealias BlurTransform = app.image.CoverTransformation
