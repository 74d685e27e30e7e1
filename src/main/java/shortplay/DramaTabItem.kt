package shortplay

import com.web.devbroodyy.max.browser.ui.drama.DramaVM

/** One home-category tab of the drama tab. */
class DramaTabItem(val vm: DramaVM, val homeType: HomeType) {
    fun isSelected(): Boolean = vm.selectedHomeType.value == homeType

    fun select() {
        vm.selectHomeType(this, true)
    }
}
