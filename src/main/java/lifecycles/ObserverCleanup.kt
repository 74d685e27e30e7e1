package lifecycles

/**
 * The first commit's v2.a_2: kinds 1 to 3 take a bus observer off its channel when the owner is
 * destroyed.
 */
typealias ObserverCleanup = v2.a_2
