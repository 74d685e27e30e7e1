package tasks

/** The step kept until a screen is resumed, under the name some files import. */
typealias DeferredTask = app.actions.DeferredAction
