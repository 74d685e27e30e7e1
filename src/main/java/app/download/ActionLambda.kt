/*
 * Packs several unrelated two-argument callbacks into one function object, choosing the branch by
 * selector and pairing the call arguments with two values captured at construction. Branches 0 and
 * 1 launch coroutine tasks on AppScope, branch 2 records chunk groups that are not yet complete,
 * and any other selector collects coroutine context elements into an array.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.segment.SegmentChunk
import app.storage.DownloadFileStore
import app.util2.AppScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ActionLambda : (Any?, Any?) -> Unit {

    /**
     * Values above 2 all fall into the branch that collects context elements.
     */
    @JvmField
    val selector: Int

    @JvmField
    val firstCaptured: Any?

    @JvmField
    val secondCaptured: Any?

    constructor(
        selector: Int,
        firstCaptured: Any?,
        secondCaptured: Any?
    ) {
        this.selector = selector
        this.firstCaptured = firstCaptured
        this.secondCaptured = secondCaptured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Each branch casts both arguments and both captured values to fixed types, so if the
        // selector does not match what was captured, a ClassCastException is thrown.
        when (selector) {
            0 -> {
                val newName = first as String
                val video = second as VideoInfo
                AppScope.launch(
                    block = RenameVideoTask(
                        firstCaptured as DownloadFileStore,
                        secondCaptured as String,
                        newName,
                        video
                    )
                )
            }
            1 -> {
                val isSuccess = first as Boolean
                val message = second as String
                AppScope.launch(
                    block = HlsResultTask(
                        firstCaptured as DownloadData,
                        secondCaptured as M3u8DownloadData,
                        isSuccess,
                        message
                    )
                )
            }
            2 -> {
                val key = first as Int
                // For a group of [done, pending, done], the flag is set and the map gets key
                // mapped to the two finished chunks. An empty or fully finished group leaves both
                // untouched.
                val chunks = second as List<SegmentChunk>
                // Only groups that still contain an unfinished chunk are recorded
                if (chunks.firstOrNull { !it.isFinished() } != null) {
                    (firstCaptured as Ref.BooleanRef).element = true
                    (secondCaptured as LinkedHashMap<Int, List<SegmentChunk>>)[key] =
                        chunks.filter { it.isFinished() }
                }
            }
            else -> {
                val element = second as CoroutineContext.Element
                // Post-increment stores the element at the index the counter held before, then
                // advances it, so successive calls fill the array upward from that index. An index
                // past the end throws.
                val index = (secondCaptured as Ref.IntRef).element++
                (firstCaptured as Array<CoroutineContext?>)[index] = element
            }
        }
    }
}
