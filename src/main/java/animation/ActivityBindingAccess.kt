package animation

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity

/** The Java-style binding accessor that [AnimationCallback] calls on a screen's binding property. */
internal fun BaseActivity<*, *>.getBinding(): ViewBinding = binding
