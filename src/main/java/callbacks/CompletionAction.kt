package callbacks

/** An action run once a task completed, whatever its outcome. */
fun interface CompletionAction {
    fun invoke()
}
