package tasks

/** The tutorial state under the name some files import. */
typealias TutorialState = app.tutorial.TutorialState
