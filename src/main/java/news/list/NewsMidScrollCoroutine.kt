package news.list

import com.web.devbroodyy.max.browser.databinding.ActivityNewsMidBinding
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun scrollToInsertPosition(insertPosition: Ref.IntRef, activity: NewsMidActivity) {
    // The delay lets the submits made just before the launch settle before itemCount is read.
    delay(200L)
    val adPosition = insertPosition.element
    val noId = NewsMidActivity.NO_ID
    // The no-ad value -1 is outside the list, so nothing is loaded in that case.
    if (adPosition in 0 until activity.adapter.itemCount) {
        val adapter = activity.adapter
        val recyclerView = (activity.binding as ActivityNewsMidBinding).recyclerView

        adapter.insertAdAt(adPosition, recyclerView)
    }
}
