package app.coroutine

/** The coroutine helpers under the name some files import. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
