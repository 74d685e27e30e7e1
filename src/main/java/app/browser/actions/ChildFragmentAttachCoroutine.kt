/*
 * Shows any download dialog through the child fragment manager, but only while the fragment is
 * added.
 */
package app.browser.actions

suspend fun childFragmentAttachCoroutine(owner: WebFragment) {
    if (owner.isAdded) {
        owner.downloadDialog?.let { it.show(owner.childFragmentManager) }
    }
}
