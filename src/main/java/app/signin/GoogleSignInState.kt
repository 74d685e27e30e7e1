package app.signin

/** The same class, imported from this package by DelegatingHandler. */
typealias GoogleSignInState = auth.GoogleSignInState
