package events

/** Told that a job completed. */
interface CompletionListener {
    fun onCompleted()
}
