package workscheduling

/** Hears that the work with this id changed (a scheduler of WorkManager's work). */
fun interface WorkListener {
    fun handle(workId: String)
}
