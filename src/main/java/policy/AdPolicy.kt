package policy

/** The prompt policy (app.util2.AdPolicy), imported from this package by the ad bidding. */
typealias AdPolicy = app.util2.AdPolicy
