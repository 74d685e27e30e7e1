package app.download

/** The confirm action of the delayed clipboard prompt: opens the copied link [message] through [controller]. */
class ConfirmClickListener(
    private val controller: MainDownloadController,
    private val message: String,
) : () -> Unit {
    override fun invoke() = controller.loadUrl(message)
}
