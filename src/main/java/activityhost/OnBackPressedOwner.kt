package activityhost

/** The owner of a back-press dispatcher, as set on a view tree. */
typealias OnBackPressedOwner = androidx.activity.OnBackPressedDispatcherOwner
