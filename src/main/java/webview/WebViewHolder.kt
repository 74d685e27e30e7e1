package webview

/**
 * A holder of web content that is told when its page is entered and left (CommonUtils
 * implements it).
 */
interface WebViewHolder {
    fun onEnter()
    fun onExit()
}
