package com.web.devbroodyy.max.browser.ui.garbage.ui

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityGarbageBinding
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageVM

/**
 * The junk cleaner: scans on opening, shows the size on the clean button, and cleaning opens the
 * end screen with the size cleaned.
 */
class GarbageActivity : BaseActivity<ActivityGarbageBinding, GarbageVM>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.cleanButton.isEnabled = false
        viewModel.trashSize.observe(this) { size ->
            binding.cleanButton.text = Formatter.formatShortFileSize(this, size ?: 0L)
        }
        viewModel.start { _: Any? -> binding.cleanButton.isEnabled = true }
        binding.cleanButton.setOnClickListener {
            binding.cleanButton.isEnabled = false
            viewModel.clean { cleaned: Any? ->
                val intent = Intent(this, GarbageEndActivity::class.java)
                intent.putExtra(GarbageEndActivity.EXTRA_CLEANED, cleaned as? Long ?: 0L)
                startActivity(intent)
                finish()
            }
        }
    }

    /** The size chosen for cleaning changed (the groups' check boxes): the button shows it. */
    fun changeChooseTrashSize(requestCode: Any?, flag: Int, text: Any?, unit: Any?) {
        binding.cleanButton.text = "${text ?: ""}${unit ?: ""}"
        binding.cleanButton.isEnabled = true
    }
}
