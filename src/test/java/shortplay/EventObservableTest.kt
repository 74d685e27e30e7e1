package shortplay

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The drama feed requests through the ShortPlay SDK stand-in: pages from 1, and the last page
 * says that there is no more.
 */
class EventObservableTest {

    @Test
    fun pagesTheFeed() = runBlocking {
        val first = EventObservable.requestFeedList(1, 5)
        assertEquals(5, first.dataList.size)
        assertTrue(first.hasMore)
        val last = EventObservable.requestFeedList(3, 5)
        assertEquals(2, last.dataList.size)
        assertFalse(last.hasMore)
        val ids = (first.dataList + EventObservable.requestFeedList(2, 5).dataList + last.dataList).map { it.id }
        assertEquals(12, ids.toSet().size)
        assertTrue(EventObservable.requestCategoryList().isNotEmpty())
    }
}
