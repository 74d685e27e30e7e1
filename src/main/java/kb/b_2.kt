package kb

/** The blurred backdrop behind a tall news picture (the app's blur transformation), as MultiTypeViewHolder names it. */
typealias b_2 = app.image.CoverTransformation
