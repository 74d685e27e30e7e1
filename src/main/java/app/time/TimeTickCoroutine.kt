/*
 * Runs the execute step of TimeTickReceiver's shared tick handler as a suspending call.
 */
package app.time

suspend fun timeTickCoroutine() {
    TimeTickReceiver.tickHandler.execute()
}
