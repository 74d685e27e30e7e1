package app.browser

import app.data.Bookmark
import kotlin.jvm.internal.Ref

/** Saves one page visit to the web history off the main thread (the page the Ref holds). */
class PageVisitSaveJob(
    private val client: BrowserChromeClient,
    private val page: Ref.ObjectRef<Bookmark>,
) {
    operator fun invoke() {
        try {
            client.recordVisit(page.element)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
