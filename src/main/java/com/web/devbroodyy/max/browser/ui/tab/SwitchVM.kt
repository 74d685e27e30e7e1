/*
 * Keeps the tab switcher's two parallel lists: tabs holds the items shown, and tabOrder holds each
 * item's index in TabManager's list for the shown mode. isNormalMode holds the TabManager mode at
 * creation and isPrivateMode the mode shown. When the two match, the shown list is the active one,
 * so reloadTabs moves the selected tab last and closeTab also fixes the selection and the current
 * fragment. closeTab then deletes the closed tab's saved files and rewrites both lists, keeping
 * the indices in step.
 */
package com.web.devbroodyy.max.browser.ui.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.browser.actions.WebFragment
import app.settings.TabItem
import app.settings.TabManager
import app.shortvideo.AdHolder
import bookmarks.BookmarksFragment
import storage.FileUtils
import storage.HistoryRepository
import java.io.File
import core.AppContext
import com.web.devbroodyy.max.browser.R

/**
 * sekmeyi silmek, yeni sekme eklemek ve sekmeleri sıfırlamak gibi işlemleri yapmak için kullanılan sınıf.
 */
class SwitchVM : ViewModel() {
    /**
     * Shown items, led by a header TabItem(-4, "") after any reload or reset; position n here
     * pairs with position n of tabOrder.
     */
    val tabs = MutableLiveData<MutableList<TabItem>>()

    // Index of each shown item in TabManager's tab list; -1 marks the header item.
    val tabOrder = MutableLiveData<MutableList<Int>>()
    var isNormalMode = false

    /**
     * Changed by the activity on back. Where it equals isNormalMode, the shown list belongs to the
     * active mode, which changes how reloadTabs orders items and how closeTab updates the
     * selection.
     */
    var isPrivateMode = false

    // Names the tab switcher's click handlers use.
    /** The shown order (indices into TabManager's list of the shown mode). */
    fun tabList(): MutableLiveData<MutableList<Int>> = tabOrder

    /** The mode TabManager was in when the switcher opened (true = private). */
    fun activeMode(): Boolean = isNormalMode

    /** The mode the switcher shows (true = private). */
    fun selectedMode(): Boolean = isPrivateMode

    fun refresh() = reloadTabs(isPrivateMode)

    init {
        isNormalMode = TabManager.privateMode
        isPrivateMode = isNormalMode
    }

    /**
     * Shows only the header, with order [-1]. postValue can be called off the main thread, and the
     * lists arrive on a later main-thread pass.
     */
    fun resetTabs() {
        val arrayList: ArrayList<TabItem> =
            ArrayList<TabItem>()
        arrayList.add(TabItem(-4, ""))
        val arrayList2: ArrayList<Int> = ArrayList<Int>()
        arrayList2.add(-1)
        this.tabs.postValue(arrayList)
        this.tabOrder.postValue(arrayList2)
    }

    fun reloadTabs(privateMode: Boolean) {
        val tabs: MutableList<TabItem> = TabManager.getTabs(privateMode)
        // Copies TabManager's list so the reordering below does not change it.
        val arrayList: ArrayList<TabItem> = ArrayList<TabItem>(tabs)
        val arrayList2 = ArrayList<Int>()
        // Example in the active mode with tabs [A, B, C, D] and selectedIndex 1: this loop
        // collects [0, 2, 3]. Below, 1 is appended, B is moved last and the header is prepended,
        // giving tabs [H, A, C, D, B] and order [-1, 0, 2, 3, 1]. For the other mode the order is
        // simply [-1, 0, 1, 2, 3].
        arrayList.forEachIndexed { index, _ ->
            if (isPrivateMode == isNormalMode) {
                if (index != TabManager.selectedIndex) {
                    arrayList2.add(index)
                }
            } else {
                arrayList2.add(index)
            }
        }
        if (arrayList.size > 0) {
            if (isPrivateMode == isNormalMode) {
                // The selected tab is moved to the end of the list.
                arrayList2.add(TabManager.selectedIndex)
                arrayList.add(arrayList.removeAt(TabManager.selectedIndex))
                arrayList.add(0, TabItem(-4, ""))
                arrayList2.add(0, -1)
            } else {
                arrayList.add(0, TabItem(-4, ""))
                arrayList2.add(0, -1)
            }
        } else {
            arrayList.add(0, TabItem(-4, ""))
            arrayList2.add(0, -1)
        }
        this.tabs.setValue(arrayList)
        this.tabOrder.setValue(arrayList2)
        val instance: HistoryRepository = HistoryRepository.getInstance()
        instance.saveOrder(arrayList2)
    }

    fun closeTab(position: Int) {
        if (position >= (tabOrder.getValue()?.size ?: 0)) {
            return
        }
        val value = tabOrder.getValue() ?: return
        val toMutableList: MutableList<Int> = value.toMutableList()
        val value2 = this.tabs.getValue() ?: return
        val toMutableList2: MutableList<TabItem> = value2.toMutableList()
        // TabManager index of the item. For the header (-1) the guard below skips every TabManager
        // change, and only the shown item is dropped.
        val intValue: Int = toMutableList.get(position)
        val privateMode: Boolean = isPrivateMode
        val normalTabs = TabManager.normalTabs
        val privateTabs = TabManager.privateTabs
        try {
            if (intValue >= 0 && intValue < (if (privateMode) privateTabs else normalTabs).size) {
                val intValue2: Int = (if (privateMode) privateTabs else normalTabs).get(
                    intValue
                ).id
                (if (privateMode) privateTabs else normalTabs).removeAt(
                    intValue
                )
                if (privateMode != isNormalMode) {
                    // A tab of the side not in use: the selection and the current fragment belong
                    // to the active side's tabs and stay.
                } else if ((if (privateMode) privateTabs else normalTabs).size == 0) {
                    // The active side's last tab is gone, so the selection resets to 0 and no
                    // fragment is current. If a WebFragment was in use, browserTab is marked dirty
                    // first.
                    TabManager.selectedIndex = 0
                    if (TabManager.currentFragment is WebFragment) {
                        TabManager.browserTab?.dirty = true
                    }
                    TabManager.currentFragment = null
                } else {
                    val selectedIndex: Int = TabManager.selectedIndex
                    if (selectedIndex != intValue) {
                        // Closing a tab before the selection shifts the selection down: with tab 3
                        // selected, closing tab 1 selects 2.
                        if (intValue <= selectedIndex) {
                            TabManager.selectedIndex = selectedIndex - 1
                        }
                    } else {
                        if (TabManager.currentFragment is WebFragment) {
                            TabManager.browserTab?.dirty = true
                        }
                        // The tab that moved into the closed slot becomes selected. If the closed
                        // tab was last, the new last tab is selected instead: closing index 2 of
                        // three tabs selects 1.
                        if (intValue == (if (privateMode) privateTabs else normalTabs).size) {
                            TabManager.selectedIndex =
                                (if (privateMode) privateTabs else normalTabs).size - 1
                        }
                        // The new selection's id picks its fragment: -2 gives a BookmarksFragment
                        // in slot 2, -1 an AdHolder in slot 1, and any other id a WebFragment in
                        // slot 0. An empty slot is filled from fragmentFactory when that returns
                        // the right type, and otherwise by the constructor.
                        val i: Int = (if (privateMode) privateTabs else normalTabs).get(
                            TabManager.selectedIndex
                        ).id
                        val listOfCachedFragments = TabManager.cachedFragments
                        if (i != -2) {
                            if (i != -1) {
                                if (listOfCachedFragments[0] == null) {
                                    val created = TabManager.fragmentFactory?.create(
                                        WebFragment::class.java
                                    )
                                    listOfCachedFragments[0] =
                                        if (created is WebFragment) created else WebFragment()
                                }
                                TabManager.currentFragment = listOfCachedFragments[0]
                            } else {
                                if (listOfCachedFragments[1] == null) {
                                    val created = TabManager.fragmentFactory?.create(
                                        AdHolder::class.java
                                    )
                                    listOfCachedFragments[1] =
                                        if (created is AdHolder) created else AdHolder()
                                }
                                TabManager.currentFragment = listOfCachedFragments[1]
                            }
                        } else {
                            if (listOfCachedFragments[2] == null) {
                                val created = TabManager.fragmentFactory?.create(
                                    BookmarksFragment::class.java
                                )
                                listOfCachedFragments[2] =
                                    if (created is BookmarksFragment) created else BookmarksFragment()
                            }
                            TabManager.currentFragment = listOfCachedFragments[2]
                        }
                    }
                }
                // Runs after each removal in range, on either side. The selection is saved, then
                // the closed tab's BUNDLE_SAVE_ state and BUNDLE_SHOT_ file are deleted.
                TabManager.saveSelection()
                TabManager.deleteSavedState(
                    AppContext.application(),
                    "BUNDLE_SAVE_$intValue2"
                )
                FileUtils.deleteFile(
                    File(
                        AppContext.getContext().getFilesDir(),
                        "BUNDLE_SHOT_$intValue2"
                    )
                )
            }
        } catch (th2: Throwable) {
        }
        // Errors above are ignored, so the shown item is dropped either way.
        toMutableList2.removeAt(position)
        val removeAt: Int = toMutableList.removeAt(position)
        // Indices above the removed one drop by one to match TabManager. For example, closing
        // position 2 of order [-1, 0, 2, 3, 1] leaves [-1, 0, 3, 1], which becomes [-1, 0, 2, 1].
        toMutableList.forEachIndexed { index, nextInt ->
            toMutableList.set(index, if (removeAt < nextInt) nextInt - 1 else nextInt)
        }
        this.tabs.setValue(toMutableList2)
        this.tabOrder.setValue(toMutableList)
    }

    fun addNewTab() {
        var toMutableList: MutableList<TabItem> =
            if (tabs.getValue() != null) tabs.getValue()!!.toMutableList() else ArrayList()
        // Only tabs gains an item, with id -5 and the localized new-tab title; TabManager is not
        // changed here.
        toMutableList.add(
            TabItem(
                -5, AppContext.getLocaleContext()
                    .getString(R.string.new_tab_title)
            )
        )
        tabs.setValue(toMutableList)
    }
}
