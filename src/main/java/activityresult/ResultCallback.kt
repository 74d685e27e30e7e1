package activityresult

/** Receives the result of an activity started for a result. */
interface ResultCallback<T> {
    fun onResult(result: T)
}
