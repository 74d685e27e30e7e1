/*
 * Declares an activity with no body of its own. Everything it does comes from BaseActivity,
 * together with its Lottie test binding and SimpleViewModel.
 */
package com.web.devbroodyy.max.browser.ui.mine

import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityTestLottieBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

class TestLottieActivity : BaseActivity<ActivityTestLottieBinding, SimpleViewModel>()
