/*
 * Runs the download path for the selected rows directly, with this dialog as the receiver.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity

suspend fun DetectDialog.launchDetect(activity: FragmentActivity) {
    DetectDialog.handleDownloadSelected(this, activity)
}
