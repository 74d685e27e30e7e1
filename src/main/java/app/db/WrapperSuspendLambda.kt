/*
 * Calls the suspending function with the BookmarkListItem fixed at construction.
 */
package app.db

private class WrapperSuspendLambda(
	private val function: suspend (BookmarkListItem) -> Any?,
	private val wrapperValue: BookmarkListItem,
) {
	suspend operator fun invoke(): Any? = function(wrapperValue)
}
