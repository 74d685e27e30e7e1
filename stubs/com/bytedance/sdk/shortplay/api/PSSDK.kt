// Stand-in for the ByteDance ShortPlay SDK's entry point (com.bytedance.sdk.shortplay.api.PSSDK),
// which can't be had: no network; it pages a small fixed catalogue of dramas and categories from
// memory and answers the app's listeners on the calling thread. Written from the app's callers.
package com.bytedance.sdk.shortplay.api

object PSSDK {

    /** One page of a feed. */
    class FeedListLoadResult<T>(@JvmField val dataList: List<T>, @JvmField val hasMore: Boolean)

    class ErrorInfo(@JvmField val code: Int, @JvmField val msg: String?)

    interface FeedListResultListener<T> {
        fun onFail(errorInfo: ErrorInfo)
        fun onSuccess(result: FeedListLoadResult<T>)
    }

    /** Told when a locked episode has been unlocked. */
    interface ShortPlayBlockResultListener {
        fun onShortPlayUnlocked()
    }

    /** The app's side of the player: asked before a locked episode plays. */
    interface ShortPlayDetailPageListener {
        /** Episode [index] of [play] is locked; the app unlocks it through [listener] (or not). */
        fun showAdIfNeed(play: ShortPlay, index: Int, listener: ShortPlayBlockResultListener)
    }

    /** Episodes after this many are locked until the app unlocks them. */
    const val FREE_EPISODES = 5

    /** Unlocked episodes by drama id. */
    private val unlocked = HashMap<Long, MutableSet<Int>>()

    @JvmStatic
    fun isLocked(play: ShortPlay, index: Int): Boolean =
        index > FREE_EPISODES && synchronized(unlocked) { unlocked[play.id]?.contains(index) != true }

    /** A player page for [play] that asks [listener] before playing a locked episode. */
    @JvmStatic
    fun createDetailFragment(play: ShortPlay, listener: ShortPlayDetailPageListener?): ShortPlayFragment =
        ShortPlayFragment().also { it.shortPlay = play; it.listener = listener }

    /** The unlock of one episode, handed to the app's listener. */
    internal class BlockResult(private val play: ShortPlay, private val index: Int) : ShortPlayBlockResultListener {
        override fun onShortPlayUnlocked() {
            synchronized(unlocked) { unlocked.getOrPut(play.id) { HashSet() }.add(index) }
        }
    }

    /** The answer of [checkPlayStatus]: whether the SDK can play now. */
    interface PlayStatusListener {
        fun onPlayStatus(playable: Boolean)
    }

    class Category(@JvmField val id: Long, @JvmField val name: String)

    private val categories = listOf(Category(1, "Romance"), Category(2, "Drama"), Category(3, "Comedy"))

    private val catalogue: List<ShortPlay> = (1..12).map { i ->
        ShortPlay(
            id = 1000L + i,
            title = "Drama $i",
            coverImage = null,
            total = 20 + i * 5,
            desc = "Episodes of drama $i.",
            categoryIds = listOf(1L + i % 3)
        )
    }

    @Volatile
    private var languages: List<String> = emptyList()

    @JvmStatic
    fun getVersion(): String = "stand-in"

    @JvmStatic
    fun setContentLanguages(list: List<String>) {
        languages = list
    }

    @JvmStatic
    fun categoryList(): List<Category> = categories

    @JvmStatic
    fun findById(id: Long): ShortPlay? = catalogue.firstOrNull { it.id == id }

    @JvmStatic
    fun requestFeedList(page: Int, size: Int, listener: FeedListResultListener<ShortPlay>) {
        listener.onSuccess(page(catalogue, page, size))
    }

    @JvmStatic
    fun requestPopularDrama(page: Int, size: Int, listener: FeedListResultListener<ShortPlay>) {
        listener.onSuccess(page(catalogue.sortedByDescending { it.total }, page, size))
    }

    @JvmStatic
    fun requestNewDrama(page: Int, size: Int, listener: FeedListResultListener<ShortPlay>) {
        listener.onSuccess(page(catalogue.sortedByDescending { it.id }, page, size))
    }

    @JvmStatic
    fun requestFeedListByCategoryIds(
        categoryIds: List<Long>?,
        tags: List<String>?,
        page: Int,
        size: Int,
        listener: FeedListResultListener<ShortPlay>
    ) {
        val list = if (categoryIds.isNullOrEmpty()) catalogue
        else catalogue.filter { play -> play.categoryIds.any { it in categoryIds } }
        listener.onSuccess(page(list, page, size))
    }

    @JvmStatic
    fun checkPlayStatus(listener: PlayStatusListener) {
        listener.onPlayStatus(true)
    }

    /** Pages are numbered from 1. */
    private fun page(list: List<ShortPlay>, page: Int, size: Int): FeedListLoadResult<ShortPlay> {
        if (page < 1 || size < 1) return FeedListLoadResult(emptyList(), false)
        val from = (page - 1) * size
        val items = if (from >= list.size) emptyList() else list.subList(from, minOf(list.size, from + size))
        return FeedListLoadResult(items, from + size < list.size)
    }
}
