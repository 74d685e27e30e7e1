package bookmark

import app.data.PageRecord
import org.junit.Assert.assertEquals
import org.junit.Test

/** The history screen's search over the rows held in memory. */
class SearchUtilsTest {
    private fun page(name: String, url: String): PageRecord = PageRecord().apply {
        this.name = name
        this.url = url
    }

    @Test
    fun keepsPagesWhoseTitleOrUrlContainsTheKeywordIgnoringCase() {
        val header = PageRecord().apply { type = 0; name = "news" }
        val news = page("Morning News", "https://news.example.com/today")
        val mail = page("Inbox", "https://mail.example.com")
        val video = page("Videos", "https://www.example.org/NEWS-clips")

        val found = SearchUtils.filter("news", listOf(header, news, mail, video))

        // The header is not a page; both pages keep their order.
        assertEquals(listOf(news, video), found)
        assertEquals(listOf(mail), SearchUtils.filter("INBOX", listOf(header, news, mail, video)))
        assertEquals(emptyList<PageRecord>(), SearchUtils.filter("weather", listOf(news, mail)))
    }
}
