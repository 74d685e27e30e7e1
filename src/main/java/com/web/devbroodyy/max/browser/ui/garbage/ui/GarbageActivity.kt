package com.web.devbroodyy.max.browser.ui.garbage.ui

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import app.anim.GroupSelectClickListener
import app.browser.work.MultiActionLambda
import app.startup2.ActionRunner
import app.ui.base.BaseActivity
import callback.GroupOwner
import com.web.devbroodyy.max.browser.databinding.ActivityGarbageBinding
import com.web.devbroodyy.max.browser.databinding.ItemGarbageListGroupBinding
import com.web.devbroodyy.max.browser.databinding.ItemGarbageSelectViewBinding
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageVM
import views.ViewUtils

/**
 * The junk cleaner: scans on opening (ActionRunner 14), lists the groups found with their tick
 * boxes, shows the ticked size on the clean button, and cleaning (MultiActionLambda 16) opens the
 * end screen with the size cleaned.
 */
class GarbageActivity : BaseActivity<ActivityGarbageBinding, GarbageVM>(), GroupOwner {
    override val activity: Activity get() = this
    override val state: Any? get() = viewModel.groupState

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.cleanButton.isEnabled = false
        ActionRunner(14, null, this).invoke()
        ViewUtils.bindClick(binding.cleanButton, MultiActionLambda(16, binding, this))
    }

    /** The scan is done: a row per group (name, size) with its tick box. */
    fun showGroups() {
        for (group in viewModel.groupState.groupList.orEmpty().filterNotNull()) {
            val row = ItemGarbageListGroupBinding.inflate(layoutInflater, binding.groupList, true)
            row.textName.text = group.name
            row.textTime.text = Formatter.formatShortFileSize(this, group.size)
            val box = ItemGarbageSelectViewBinding.inflate(layoutInflater, row.constraintLayoutComment, true)
            box.root.isSelected = group.selected
            box.root.setOnClickListener(GroupSelectClickListener(group, this, 0))
        }
    }

    /** The size chosen for cleaning changed (the groups' check boxes): the button shows it. */
    fun changeChooseTrashSize(requestCode: Any?, flag: Int, text: Any?, unit: Any?) {
        binding.cleanButton.text = Html.fromHtml("${text ?: ""}${unit ?: ""}", 0)
        binding.cleanButton.isEnabled = true
    }
}
