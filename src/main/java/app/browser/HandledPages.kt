package app.browser

import bus.EventBus
import java.util.Collections

private val handledPages: MutableSet<String> = Collections.synchronizedSet(HashSet())

/**
 * Whether the playlist of [pageUrl] was already handled; the first ask for a page answers false
 * and marks it handled, so each page's playlist is processed once.
 */
fun EventBus.isHandled(pageUrl: String): Boolean = !handledPages.add(pageUrl)
