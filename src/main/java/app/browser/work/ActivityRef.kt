/*
 * Wraps a VideoOpenActivity together with a selected index that starts at -1.
 */
package app.browser.work

import com.web.devbroodyy.max.browser.file.VideoOpenActivity

class ActivityRef(val activity: VideoOpenActivity) {
    var selectedIndex = -1
}
