package shortplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.web.devbroodyy.max.browser.ui.drama.DramaVM

/** One home-category tab of the drama tab. */
class DramaTabItem(val vm: DramaVM, val homeType: HomeType) {
    fun isSelected(): Boolean = vm.selectedHomeType.value == homeType

    fun select() {
        vm.selectHomeType(this, true)
    }

    /** The view model the tab belongs to. */
    val owner: DramaVM
        get() = vm

    /** The tab's position in the tab row. */
    val index: Int
        get() = homeType.ordinal

    /** The position of the selected tab, for the tab row's highlight. */
    val selectedIndex: LiveData<Int?>
        get() = vm.selectedHomeType.map { it?.ordinal }

    /** The label of the tab. */
    val title: String
        get() = homeType.name.lowercase().replaceFirstChar { it.uppercase() }
}
