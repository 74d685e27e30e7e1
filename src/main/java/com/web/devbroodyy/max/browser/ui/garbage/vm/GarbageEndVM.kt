package com.web.devbroodyy.max.browser.ui.garbage.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The cleaner's end screen: the rows shown under the result (suggestions of other tools). */
class GarbageEndVM : ViewModel() {
    val garbageList = MutableLiveData<MutableList<Any>>(mutableListOf())
}
