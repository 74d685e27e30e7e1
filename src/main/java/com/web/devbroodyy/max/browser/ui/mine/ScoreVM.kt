/*
 * Maps a star rating to a mipmap resource and counts rating prompts in MmkvStore. Only the exact
 * values 1.0 to 5.0 get their own image, so 3.5 or 0 get the none image.
 */
package com.web.devbroodyy.max.browser.ui.mine

import app.util2.MmkvStore
import androidx.lifecycle.ViewModel
import com.web.devbroodyy.max.browser.R

class ScoreVM : ViewModel() {

    /** 按评分取对应的文案资源 */
    fun getRatingLabelRes(rating: Float): Int {
        return when (rating) {
            1.0f -> R.mipmap.score_rating_1
            2.0f -> R.mipmap.score_rating_2
            3.0f -> R.mipmap.score_rating_3
            4.0f -> R.mipmap.score_rating_4
            5.0f -> R.mipmap.score_rating_5
            else -> R.mipmap.score_rating_none
        }
    }

    fun recordRatingPrompt() {
        // Each call adds one to the stored count, so the first call stores 1, and then saves the
        // current time under a second key.
        MmkvStore.put(MmkvStore.getInt("CDVBWKnSYk", 0) + 1, "CDVBWKnSYk")
        MmkvStore.put(System.currentTimeMillis(), "NaAlBhXATq")
    }
}
