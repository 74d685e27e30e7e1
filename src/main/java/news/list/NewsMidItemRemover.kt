/*
 * Removes the row at the position captured at construction, then submits the copy. A position
 * outside the list makes removeAt throw IndexOutOfBoundsException.
 */
package news.list

import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity

class NewsMidItemRemover(val activity: NewsMidActivity, val position: Int) : (() -> Unit) {
    override fun invoke() {
        val noId = NewsMidActivity.NO_ID
        val currentList = activity.adapter.getCurrentList()
        val mutableList = currentList.toMutableList()

        mutableList.removeAt(position)

        activity.adapter.submitList(mutableList)
        return Unit
    }
}
