/*
 * Lists the user's collected dramas in a vertical list fed by DramaCollectVM's dramaList. Each
 * emitted list replaces the adapter's contents and toggles the empty view. Tapping a row opens
 * DramaDetailActivity with the tapped item passed under the PLAY_ENTITY extra.
 */
package com.web.devbroodyy.max.browser.ui.drama

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.drama.DramaHistoryAdapter
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityDramaCollectBinding

class DramaCollectActivity : BaseActivity<ActivityDramaCollectBinding, DramaCollectVM>() {

    lateinit var dramaAdapter: DramaHistoryAdapter

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.dramaList.layoutManager = LinearLayoutManager(this)
        dramaAdapter = DramaHistoryAdapter().apply {
            // DramaDetailActivity reads this extra before it looks at any PLAY_ENTITY_ID, so the
            // passed item is what it plays.
            onItemClick = { item ->
                val intent = Intent(this@DramaCollectActivity, DramaDetailActivity::class.java)
                intent.putExtra("PLAY_ENTITY", item)
                startActivityForResult(intent, 0)
            }
            onItemLongClick = {}
        }
        binding.dramaList.adapter = dramaAdapter
    }

    override fun onViewReady() {
        viewModel.dramaList.observe(this) { list ->
            dramaAdapter.submitList(list)
            // An empty list shows the empty view; the list stays attached and simply has no rows.
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
