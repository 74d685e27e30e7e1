package drama

import androidx.lifecycle.LiveData

/**
 * A tab of the drama home strip: its [title], its [index] and the strip's current selection
 * ([selectedIndex]); the tab is current when the two match.
 */
class DramaTab(val title: String, val index: Int, val selectedIndex: LiveData<Int>)
