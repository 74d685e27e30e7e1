package launch

/** The coroutine helpers under the name some files import. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
