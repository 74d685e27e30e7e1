package screens

/** An activity with a lifecycle (the component activity base). */
typealias ComponentImpl = androidx.activity.ComponentActivity
