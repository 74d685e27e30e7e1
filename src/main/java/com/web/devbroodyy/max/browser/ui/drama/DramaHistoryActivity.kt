/*
 * Reads the watched dramas once, on the IO dispatcher, when the screen is created. It hands them
 * to the adapter back on the main thread and sets the empty layout from that same read.
 */
package com.web.devbroodyy.max.browser.ui.drama

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ClickHandler
import app.drama.DramaHistoryAdapter
import app.drama.readDramas
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityDramaHistoryBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dramas watched before, last watched first; a tap opens the player on one. The empty layout shows while the list has no rows. */
class DramaHistoryActivity : BaseActivity<ActivityDramaHistoryBinding, SimpleViewModel>() {
    val dramaAdapter = DramaHistoryAdapter()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener(ClickHandler(this, 15))
        binding.historyList.layoutManager = LinearLayoutManager(this)
        // The chosen drama travels to the player as the PLAY_ENTITY extra.
        dramaAdapter.onItemClick = { play -> startActivity(Intent(this, DramaDetailActivity::class.java).putExtra("PLAY_ENTITY", play)) }
        binding.historyList.adapter = dramaAdapter
        // The coroutine is tied to the activity's lifecycle, so a screen closed during the read
        // never touches its views.
        lifecycleScope.launch {
            val watched = withContext(Dispatchers.IO) { readDramas(false) }
            dramaAdapter.submitList(watched)
            binding.emptyLayout.visibility = if (watched.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
