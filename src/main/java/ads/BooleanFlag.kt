package ads

/** The shared yes/no flag, named from this package by the ad manager. */
typealias BooleanFlag = state.BooleanFlag
