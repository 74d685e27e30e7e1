package transportmodel

import transportutil.Priority

/** Where queued events go: the backend's name, its extras and the priority. */
data class DispatchContext(val backendName: String, val extras: ByteArray?, val priority: Priority) {
    override fun equals(other: Any?): Boolean =
        other is DispatchContext && other.backendName == backendName &&
            (other.extras?.contentEquals(extras) ?: (extras == null)) && other.priority == priority

    override fun hashCode(): Int = (backendName.hashCode() * 31 + (extras?.contentHashCode() ?: 0)) * 31 + priority.hashCode()
}
