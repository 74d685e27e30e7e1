package news.list

/**
 * The owner of a ScrollAwareWebView (the news detail page); the view hides the page's More button
 * while it scrolls.
 */
interface ScrollListener
