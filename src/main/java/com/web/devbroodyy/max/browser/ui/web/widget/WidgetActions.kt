package com.web.devbroodyy.max.browser.ui.web.widget

import android.view.View

/**
 * Runs a widget's action handler with [args]. The handlers are the app's merged lambda classes,
 * which implement a Kotlin function type of one, two or three arguments (or none).
 */
@Suppress("UNCHECKED_CAST")
internal fun fireAction(action: Any?, vararg args: Any?): Any? = when (action) {
    null -> null
    is View.OnClickListener -> action.onClick(args.firstOrNull() as? View)
    is Function0<*> -> action()
    is Function1<*, *> -> (action as (Any?) -> Any?)(args.getOrNull(0))
    is Function2<*, *, *> -> (action as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
    is Function3<*, *, *, *> -> (action as (Any?, Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1), args.getOrNull(2))
    else -> null
}
