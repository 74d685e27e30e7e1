package app.browser.work

/** The click and observer lambdas of MultiTypeViewHolder's rows: [MultiActionLambda] under the name the holder uses. */
typealias ClickAction = MultiActionLambda
